/*
 * Uploads stored log events in batches of up to 30 and deletes them from the database once the
 * server accepts the batch. A failed or cancelled upload leaves the rows in place, so a later call
 * sends them again.
 */
package com.dalmelia.push.logcollect;

import android.text.TextUtils;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.http.VolleyCallback;
import com.dalmelia.push.http.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ConnectionQueue {
    private Thread thread_ = null;

    public void recordLogs() {
        try {
            final Map<String, String> logs = LogDbManager.getInstance().getLogs(30);
            JSONArray eventArray = new JSONArray();
            for (String data: logs.values()) {
                eventArray.put(new JSONObject(data));
            }
            tick(eventArray.toString(), new VolleyCallback() {
                @Override
                public void onResponse(String response) {
                    // Deletes exactly the ids read for this batch, so rows added during the upload
                    // wait for the next one.
                    LogDbManager.getInstance().deleteLogs(logs.keySet().toArray(new String[logs.keySet().size()]));
                }

                @Override
                public void onError(Exception e) {
                }
            });
        } catch (Exception e) {
        }
    }

    private void tick(final String logs, final VolleyCallback callback) {
        // Skips the upload while the previous upload thread is still running; that thread ends as
        // soon as its request is queued.
        if (thread_ != null && thread_.isAlive()) return;

        if(TextUtils.isEmpty(logs)){
            return;
        }

        thread_ = new Thread() {
            public void run() {
                try {
                	Map<String, String> params = new HashMap<String, String>();
                    params.put("data", logs);

                    String realurl = (DalmeliaPushManager.isOnline?Constants.logServerIp:Constants.testLogServerIp)+"/logCollect/addMsgReachBatch";
                    // The fixed tag makes each new batch cancel a still-pending earlier batch,
                    // whose rows then stay for a later upload.
                    VolleyUtils.RequestPost(realurl, "/logCollect/addMsgReachBatch", params, callback, 30);
                } catch (Exception e) {
                }
            }
        };
        thread_.start();
    }
}
