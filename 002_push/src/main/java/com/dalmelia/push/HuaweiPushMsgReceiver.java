package com.dalmelia.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmelia.push.constant.Constants;

import java.nio.charset.Charset;

/**
 * Huawei's push agent hands this receiver the device token. It is kept for pushCreate and
 * registered for the user at once.
 */
public class HuaweiPushMsgReceiver extends BroadcastReceiver {

	public static final String ACTION_REGISTRATION = "com.huawei.android.push.intent.REGISTRATION";

	public static String token;

	@Override
	public void onReceive(Context context, Intent intent) {
		byte[] tokenBytes = intent.getByteArrayExtra("device_token");
		if (!ACTION_REGISTRATION.equals(intent.getAction()) || tokenBytes == null) {
			return;
		}
		token = new String(tokenBytes, Charset.forName("UTF-8"));
		YouYunPushApiImpl.huaweiPushCreate(Constants.HuaweiPush + token);
	}
}
