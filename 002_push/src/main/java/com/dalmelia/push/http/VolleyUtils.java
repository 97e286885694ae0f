/*
 * Wraps one shared Volley RequestQueue for string GET and POST calls against either the test or
 * the online server. init must run first; until then both request methods return without doing
 * anything. Each request resolves relative paths against the chosen base URL. It adds token
 * headers when DalmeliaPushManager holds a token, replaces any pending request with the same tag,
 * and applies a seconds-based timeout with one retry.
 */
package com.dalmelia.push.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.util.Log;

import java.util.HashMap;
import java.util.Map;

public class VolleyUtils {

	/**
	 * Created by the first init only; later init calls change just BASE_URL.
	 */
	private static RequestQueue requestQueue;
	private static String BASE_URL; 
	/**
	 * Shared by every request built here and cleared at the start of each new request.
	 */
	private static Map<String,String> headers = new HashMap<String,String>();
	/**
	 * Holds the most recently built request.
	 */
	public static StringRequest stringRequest;

	public static void init(Context context,boolean isOnline) {
		BASE_URL = Constants.testServerIpShort;
		if(isOnline){
			BASE_URL = Constants.serverIpShort;
		}

		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
	}

	public static void cancleAll(Object tag){
		// Does nothing before init or with a null tag.
		if(requestQueue!=null && tag != null){
			requestQueue.cancelAll(tag);
		}
	}
	public static void RequestGet(String url, Object tag, final VolleyCallback callback,int timeout) {
		// Skipped silently before init, and the callback is then never called.
		if (requestQueue == null) {
			return;
		}

		// URLs starting with "http" are used as given; any other value is appended to BASE_URL.
		if (!url.startsWith("http")) {
			url = BASE_URL + url;
		}

		headers.clear();
		// Without a token both headers are left out, and getHeaders falls back to Volley's
		// defaults.
		if (DalmeliaPushManager.tokenEntity != null) {
			headers.put("Authorization", DalmeliaPushManager.tokenEntity.access_token);	
			headers.put("X-Client-ID", DalmeliaPushManager.clientId);	
		}
		
		if(tag != null){
			// Cancelled Volley requests deliver to neither listener, so an earlier caller using
			// this tag gets no callback.
			requestQueue.cancelAll(tag);	
		}else{
			Log.w("此次的网络请求未设置有效的tag，将无法通过cancleRequest取消网络请求");
		}

		Log.d(url);
		
		stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (callback != null) {
							callback.onResponse(response);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (callback != null) {
							callback.onError(error);
						}
					}

				}
				) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return headers.isEmpty() ? super.getHeaders() : headers;
			};
		};

		if(tag != null){
			stringRequest.setTag(tag);
		}
		
		// Converts seconds to milliseconds, e.g. 30 becomes 30000; zero or negative input falls
		// back to Volley's default timeout.
		timeout = timeout * 1000; //timeout为毫秒ms
		if (timeout <= 0) {
			timeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
		}
		// The second argument allows one retry after the first attempt fails.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);
	}

	public static void RequestPost(String url, Object tag, final Map<String, String> params,
			final VolleyCallback callback,int timeout) {
		if (requestQueue == null) {
			return;
		}

		if (!url.startsWith("http")) {
			url = BASE_URL + url;
		}

		headers.clear();
		if (DalmeliaPushManager.tokenEntity != null) {
			headers.put("Authorization", DalmeliaPushManager.tokenEntity.access_token);	
			headers.put("X-Client-ID", DalmeliaPushManager.clientId);	
		}

		if(tag != null){
			requestQueue.cancelAll(tag);	
		}else{
			Log.w("此次的网络请求未设置有效的tag，将无法通过cancleRequest取消网络请求");
		}
		
		// params must be non-null, because it is logged before the request is built.
		Log.d(url + "||" + params.toString());
		stringRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (callback != null) {
							callback.onResponse(response);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (callback != null) {
							callback.onError(error);
						}
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Sent as the form-encoded body of the POST.
				return params;
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				return headers.isEmpty() ? super.getHeaders() : headers;
			};
		};
		
		if(tag != null){
			stringRequest.setTag(tag);
		}
		
		timeout = timeout * 1000; //timeout为毫秒ms
		if (timeout <= 0) {
			timeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
		}
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);
	}
}
