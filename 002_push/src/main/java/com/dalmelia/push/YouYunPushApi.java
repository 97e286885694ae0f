package com.dalmelia.push;

import android.content.Context;

/**
 * The push API an app calls through YouyunInstance.getInstance(). timeout is in seconds; a tag
 * lets cancleRequest drop queued requests.
 */
public interface YouYunPushApi {

	void cancleRequest(Object tag);

	boolean startPush(Context context, boolean isOnline, boolean isLogEnable);

	void initSDK(Context context, String clientId, String secret, String udid, boolean isOnline,
			YouYunHttpCallback callback, int timeout);

	void registerEquipment(Context context, YouYunHttpCallback callback, int timeout, Object tag);

	void pushCreate(Context context, String startTime, String endTime, YouYunHttpCallback callback,
			int timeout, Object tag);

	void pushShowUsers(YouYunHttpCallback callback, int timeout, Object tag);

	void pushCancle(YouYunHttpCallback callback, int timeout, Object tag);

	void pushRemove(YouYunHttpCallback callback, int timeout, Object tag);

	void pushClick(String apiPushId, boolean isOnline, YouYunHttpCallback callback, int timeout,
			Object tag);
}
