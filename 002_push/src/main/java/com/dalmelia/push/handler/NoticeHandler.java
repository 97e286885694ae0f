/*
 * Turns a pushed notice packet into a PayLoadMessage, hands it to
 * DalmeliaPushManager.notifyPacketEvent, then records a receipt event for log upload. Parsing
 * comes first, delivery second and logging last. A parse failure therefore still delivers a
 * message, and a logging failure cannot undo delivery.
 */
package com.dalmelia.push.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.data.Packet;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.logcollect.LogCollect;
import com.dalmelia.push.logcollect.LogEvent;
import com.dalmelia.push.protocol.DalmeliaPushProtos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeHandler implements IHandler {

    @Override
    public void handler(Packet packet) {
        PayLoadMessage message = new PayLoadMessage();
        try {
            DalmeliaPushProtos.PayLoad payLoad = DalmeliaPushProtos.PayLoad.parseFrom(packet.body);
            message.alert = payLoad.getAlert();
            message.sound = payLoad.getSound();
            message.badge = payLoad.getBadge();
            message.appId = payLoad.getAppId();
            message.apiPushId = payLoad.getApiPushId();
            Map<String, String> map = new HashMap<String, String>();
            List<DalmeliaPushProtos.PayLoad.CustomDictionary> customDictionaries = payLoad
                    .getCustomDictionaryList();
            // Repeated keys keep the last value, since HashMap.put overwrites.
            for (DalmeliaPushProtos.PayLoad.CustomDictionary dic : customDictionaries) {
                map.put(dic.getKey(), dic.getValue());
            }
            message.customDictionary = map;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        // This runs even when parsing threw, in which case the message carries only
        // PayLoadMessage's own defaults.
        DalmeliaPushManager.notifyPacketEvent(message);
        try{
        	int iAppId = 0;
        	try{
        		// A non-numeric or null appId throws here and leaves iAppId at 0.
        		iAppId = Integer.parseInt(message.appId);
        	}catch(Exception ex){}
        	// 录制日志
        	LogCollect.getInstance().recordLog(new LogEvent.Builder().setAppId(iAppId).setMsgtype(1).setConvtype(4).setMsgid(message.apiPushId).setRecvtime(System.currentTimeMillis() / 1000).build());
        }catch(Throwable t){
        	t.printStackTrace();
        }
    }

}
