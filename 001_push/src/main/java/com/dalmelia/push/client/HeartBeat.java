/*
 * Keeps one process-wide repeating Timer that runs a HeartBeatTask after a start delay and then at
 * a fixed interval, both in seconds; the three methods share the static timer and settings.
 */
package com.dalmelia.push.client;

import java.util.Timer;

/**
 * 心跳
 */
public class HeartBeat {

	private static Timer timer;
	/**
	 * Default 4 * 60 = 240 seconds, which schedule receives as 240 * 1000 = 240000 ms.
	 */
	private static long timesliceDefaulet = 4 * 60;
	private static long startTime = 4 * 60;

	/**
	 * 开启心跳定时器
	 * 
	 * @param startTimeNew
	 *            启动时间(秒)
	 * @param timesliceDefauletNew
	 *            时间片(秒)
	 */
	public static void startTimer(long startTimeNew, long timesliceDefauletNew) {
		// Does nothing while a timer exists, so a second call keeps the first schedule;
		// restartTimer or stopTimer must come first.
		if (timer == null) {
			timer = new Timer();
			startTime = startTimeNew;
			timesliceDefaulet = timesliceDefauletNew;

			// 延时(毫秒)
			timer.schedule(new HeartBeatTask(), startTime * 1000, timesliceDefaulet * 1000);
		}
	}

	/**
	 * 重起定时器
	 * 
	 * @param startTimeNew
	 *            启动时间(秒)
	 * @param timesliceDefauletNew
	 *            时间片(秒)
	 */
	public static void restartTimer(long startTimeNew, long timesliceDefauletNew) {
		if (timer == null) {
			timer = new Timer();
		} else {
			// A cancelled Timer cannot schedule again, so a new one replaces it.
			timer.cancel();
			timer = new Timer();
		}
		startTime = startTimeNew;
		timesliceDefaulet = timesliceDefauletNew;
		// 延时(毫秒)
		timer.schedule(new HeartBeatTask(), startTime * 1000, timesliceDefaulet * 1000);
	}

	/**
	 * 停止心跳
	 */
	public static void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
