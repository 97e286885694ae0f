/*
 * Routes an incoming packet to a handler chosen by its command byte. Heartbeat and registration
 * replies go to the handler stored as Callback, and payloads go to the one stored as Notice. The
 * handler map is filled once in the constructor, so process can be called as soon as the object
 * exists.
 */
package com.dalmelia.push.handler;

import com.dalmelia.push.data.Command;
import com.dalmelia.push.data.Packet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResponseProcessor {
	
	private Map<String, IHandler> handlers = new ConcurrentHashMap<String, IHandler>();
	
	public ResponseProcessor(){
		setupHandlers();
	}
	
	private void setupHandlers(){
		handlers.put("Callback", new CallbackHandler());
		handlers.put("Notice", new NoticeHandler());
		
	}
	
	private IHandler getHandler(String handlerName){
		IHandler handler = handlers.get(handlerName);
		
		if(handler == null){
			return handlers.get("Unknown");
		}
		
		return handler;
	}
	
	public void process(Packet packet){
		IHandler handler = null;
		// packet.command is compared against the byte constants in Command, so it must hold one of
		// those raw byte values.
		switch (packet.command) {

		case Command.HEARTBEAT:
            handler = getHandler("Callback");
            handler.handler(packet);
            break;
		case Command.REGIST:
            handler = getHandler("Callback");
            handler.handler(packet);
            break;
		case Command.PAYLOAD:
			handler = getHandler("Notice");
			handler.handler(packet);
			break;
		// Any command byte other than the three known ones is dropped, and no handler is called.
		default:
			break;
		}
	}
}
