/*
 * Lazily creates one shared YouyunInstance with double-checked locking; volatile makes the
 * published instance visible fully built to other threads.
 */
package com.dalmelia.push;

public class YouyunInstance extends YouYunPushApiImpl {
	private volatile static YouyunInstance youyunInstance;

	private YouyunInstance() {
	}

	public static YouyunInstance getInstance() {
		if (youyunInstance == null) {
			synchronized (YouyunInstance.class) {
				if (youyunInstance == null) {
					youyunInstance = new YouyunInstance();
				}
			}
		}
		return youyunInstance;
	}
}
