/*
 * Builds a WpnsPacket protobuf from a callback id, code and content and returns its serialized
 * bytes.
 */
package com.dalmelia.push.client.codec;

import com.dalmelia.push.protocol.DalmeliaPushProtos;

public class WPushUtil {
	public static byte[] generateRequestEntity(String callbackId, int code, String content) {

		DalmeliaPushProtos.WpnsPacket.Builder wpnsPacket = DalmeliaPushProtos.WpnsPacket.newBuilder().setCallbackId(callbackId);
		// A zero code or null content is left unset, so the packet carries no value for that
		// field.
		if (code != 0)
			wpnsPacket.setCode(code);

		if (content != null)
			wpnsPacket.setContent(content);

		return wpnsPacket.build().toByteArray();
	}
}
