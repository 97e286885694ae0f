/*
 * Contract for receiving one decoded PayLoadMessage through processPacket.
 */
package com.dalmelia.push.util;

import com.dalmelia.push.data.PayLoadMessage;

public interface PacketListener {

	void processPacket(PayLoadMessage payload);
}
