/*
 * Typed getters and setters over one private SharedPreferences file, one key per setting. Each
 * setter writes with commit, which is synchronous, so the value is stored by the time the call
 * returns.
 */
package com.dalmelia.push.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What DalmeliaPushService was last started with, kept so that a restart can come back to it.
 */
public class SharedPrefsWrapper {

	private static final String PREFS_NAME = "dalmelia_push";
	private static final String KEY_PUSH_SERVER_HOST = "pushServerHost";
	private static final String KEY_IS_LOG_ENABLE = "isLogEnable";
	private static final String KEY_IS_ONLINE = "isOnline";
	private static final String KEY_UID = "uid";

	private SharedPreferences prefs;

	public SharedPrefsWrapper(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getPushServerHost() {
		// Null when no host was ever saved.
		return prefs.getString(KEY_PUSH_SERVER_HOST, null);
	}

	/**
	 * A null host removes the saved one.
	 */
	public void setPushServerHost(String pushServerHost) {
		prefs.edit().putString(KEY_PUSH_SERVER_HOST, pushServerHost).commit();
	}

	public boolean isLogEnable() {
		// False when unset, so logging stays off until it is enabled.
		return prefs.getBoolean(KEY_IS_LOG_ENABLE, false);
	}

	public void setLogEnable(boolean isLogEnable) {
		prefs.edit().putBoolean(KEY_IS_LOG_ENABLE, isLogEnable).commit();
	}

	public boolean isOnline() {
		// True when unset: before any setIsOnline call, the service counts as online.
		return prefs.getBoolean(KEY_IS_ONLINE, true);
	}

	public void setIsOnline(boolean isOnline) {
		prefs.edit().putBoolean(KEY_IS_ONLINE, isOnline).commit();
	}

	public String getUid() {
		// The empty string, not null, when no uid is stored.
		return prefs.getString(KEY_UID, "");
	}

	public void setUid(String uid) {
		prefs.edit().putString(KEY_UID, uid).commit();
	}
}
