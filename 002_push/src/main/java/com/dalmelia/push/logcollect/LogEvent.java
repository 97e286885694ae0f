/*
 * Immutable record of one message-receipt event, built with the nested Builder. toString
 * serialises it into the JSON object that LogCollect stores and ConnectionQueue uploads. Builder
 * setters return the builder for chaining, and any field left unset stays 0 or null.
 */
package com.dalmelia.push.logcollect;

import com.dalmelia.push.client.DalmeliaPushManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent implements Serializable{
	private static final long serialVersionUID = 3782015218096555945L;
	/**
	 * userId is read from DalmeliaPushManager.uid when the event is constructed, not when it is
	 * serialised.
	 */
	final String userId = DalmeliaPushManager.uid;
	final int appId;
    final int msgType;
	/**
	 * Holds the value passed as convtype.
	 */
	final int msgConvert;
	final String msgId;
	/**
	 * Timestamps are stored as given; NoticeHandler passes the receipt time in epoch seconds and
	 * leaves msgtime at 0.
	 */
	final long createDate;
	final long receiveDate;
	final int spanId;
	final long syncTime;

    /**
     * Package-private, so code outside this package must go through Builder.
     */
    LogEvent(int appid, int msgtype, int convtype,
                    String msgid, long msgtime, long recvtime, int spanid,long syncTime){
        this.appId = appid;
        this.msgType = msgtype;
        this.msgConvert = convtype;
        this.msgId = msgid;
        this.createDate = msgtime;
        this.receiveDate = recvtime;
        this.spanId = spanid;
        this.syncTime = syncTime;
    }

    public static class  Builder{

        private int appId;
        private int msgtype;
        private int convtype;
        private String msgid;
        private long msgtime;
        private long recvtime;
        private int spanid;
        private long syncTime;

        public Builder setAppId(int appId){
          this.appId = appId;
          return this;
        }

        public Builder setMsgtype(int msgtype){
            this.msgtype = msgtype;
            return this;
        }

        public Builder setConvtype(int convtype){
            this.convtype = convtype;
            return this;
        }

        public Builder setMsgid(String msgid){
           this.msgid = msgid;
           return this;
        }

        public Builder setMsgtime(long msgtime){
            this.msgtime = msgtime;
            return this;
        }

        public Builder setRecvtime(long recvtime){
            this.recvtime = recvtime;
            return this;
        }

        public Builder setSpanid(int spanid){
           this.spanid = spanid;
           return this;
        }
        public Builder setSyncTime(long syncTime){
          this.syncTime = syncTime;
          return this;
        }

        /**
         * Copies the builder's current values, so one builder can produce several events.
         */
        public LogEvent build(){
            return new LogEvent(this.appId,this.msgtype,this.convtype,
                        this.msgid,this.msgtime,this.recvtime,this.spanid,this.syncTime);
        }
    }

    @Override
    public String toString(){
        // With org.json, putting a null value removes the key, so a null userId or msgId is left
        // out of the JSON.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",this.userId);
            jsonObject.put("appId",this.appId);
            jsonObject.put("msgType",this.msgType);
            jsonObject.put("msgConvert",this.msgConvert);
            jsonObject.put("msgId",this.msgId);
            jsonObject.put("createDate",this.createDate);
            jsonObject.put("receiveDate",this.receiveDate);
            jsonObject.put("spanId",this.spanId);
            jsonObject.put("syncTime",this.syncTime);

            return jsonObject.toString();
        } catch (JSONException e) {
            // Returns an empty string instead of throwing, so callers always get a String.
            return "";
        }
    }
}
