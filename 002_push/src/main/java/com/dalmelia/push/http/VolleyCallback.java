/*
 * Receives a VolleyUtils request's outcome: the response body or the error.
 */
package com.dalmelia.push.http;

public interface VolleyCallback {

	void onResponse(String response);

	void onError(Exception e);
}
