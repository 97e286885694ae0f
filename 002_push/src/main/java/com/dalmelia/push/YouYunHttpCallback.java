package com.dalmelia.push;

/**
 * Receives the answer of a YouYunPushApi call, or the request's error.
 */
public interface YouYunHttpCallback {

	void onResponse(String response);

	void onError(Exception e);
}
