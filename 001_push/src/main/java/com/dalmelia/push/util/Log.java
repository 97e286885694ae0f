/*
 * Five static methods, one per log level, each passing msg to the matching android.util.Log call
 * under the fixed TAG.
 */
package com.dalmelia.push.util;

/**
 * The SDK's log. It prints through android.util.Log only while logFlag is on.
 */
public class Log {

	private static final String TAG = "DalmeliaPush";

	/**
	 * Public and mutable, so any caller can turn output on at run time; it starts false, so
	 * nothing prints by default.
	 */
	public static boolean logFlag = false;

	public static void e(String msg) {
		if (logFlag) {
			android.util.Log.e(TAG, msg);
		}
	}

	public static void w(String msg) {
		if (logFlag) {
			android.util.Log.w(TAG, msg);
		}
	}

	public static void i(String msg) {
		if (logFlag) {
			android.util.Log.i(TAG, msg);
		}
	}

	public static void v(String msg) {
		if (logFlag) {
			android.util.Log.v(TAG, msg);
		}
	}

	public static void d(String msg) {
		if (logFlag) {
			android.util.Log.d(TAG, msg);
		}
	}
}
