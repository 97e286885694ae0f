/*
 * Entry point for receipt logging. Each recorded event is stored as JSON in the log database and
 * at once triggers a batch upload attempt through a single ConnectionQueue.
 */
package com.dalmelia.push.logcollect;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.http.VolleyUtils;

public class LogCollect {
    private static LogCollect sharedInstance_;

    private ConnectionQueue queue_ = new ConnectionQueue();

    private LogDbManager dbManager = LogDbManager.getInstance();

    /**
     * Lazily created singleton. DalmeliaPushManager.context and isOnline must be set first, because
     * the constructor initialises VolleyUtils.
     */
    public static LogCollect getInstance() {
        if (sharedInstance_ == null)
            sharedInstance_ = new LogCollect();
        return sharedInstance_;
    }

    private LogCollect() {
    	VolleyUtils.init(DalmeliaPushManager.context,DalmeliaPushManager.isOnline);
    }

    public void recordLog(LogEvent log_event){
        try {
            if (null == dbManager) {
                return;
            }
            // The event is stored first, so it survives even if the upload that follows fails or
            // is skipped.
            dbManager.replaceLog(log_event.toString());
            queue_.recordLogs();
        }catch (Exception e){
        }

    }
}
