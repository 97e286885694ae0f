package com.dalmelia.push.handler;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.data.Packet;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.protocol.DalmeliaPushProtos;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeHandler implements IHandler {

	@Override
	public void handler(Packet packet) {
		PayLoadMessage payLoad = new PayLoadMessage();
		
		try {
			DalmeliaPushProtos.PayLoad pl = DalmeliaPushProtos.PayLoad.parseFrom(packet.body);
			payLoad.alert = pl.getAlert();
			payLoad.sound = pl.getSound();
			payLoad.badge = pl.getBadge();
			payLoad.appId = pl.getAppId();
            Map<String,String> customDictionaryMap = new HashMap<String,String>();
            List<DalmeliaPushProtos.PayLoad.CustomDictionary> customDictionaryList = pl.getCustomDictionaryList();
            for (DalmeliaPushProtos.PayLoad.CustomDictionary customDictionary : customDictionaryList) {
                customDictionaryMap.put(customDictionary.getKey(), customDictionary.getValue());
            }
            payLoad.customDictionary = customDictionaryMap;
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}

        DalmeliaPushManager.notifyPacketEvent(payLoad);
	}

}
