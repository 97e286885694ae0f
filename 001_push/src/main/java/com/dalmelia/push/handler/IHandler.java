/*
 * Callback contract through which an implementation is handed one Packet to process.
 */
package com.dalmelia.push.handler;

import com.dalmelia.push.data.Packet;

public interface IHandler {

	void handler(Packet packet);
}
