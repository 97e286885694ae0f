/*
 * Timer task that makes the OioSocketClient singleton send a heartbeat on each run.
 */
package com.dalmelia.push.client;

import com.dalmelia.push.client.socket.OioSocketClient;

import java.util.TimerTask;

/**
 * 心跳任务
 */
public class HeartBeatTask extends TimerTask {

	@Override
	public void run() {
		OioSocketClient.getInstance().sendHeartBeat();
	}
}
