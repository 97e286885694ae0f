/*
 * Wraps the push server's HTTP endpoints for app code. initSDK fetches a token and stores it, with
 * the client id, in DalmeliaPushManager's static fields. pushCreate, pushShowUsers, pushCancle,
 * pushRemove and huaweiPushCreate read tokenEntity.uid from there as userid, so initSDK must
 * succeed before them. Apart from initSDK and huaweiPushCreate, a sent request's reply string or
 * error goes to the YouYunHttpCallback unchanged. A null callback is accepted throughout; the call
 * then runs without reporting.
 */
package com.dalmelia.push;

import android.content.Context;
import android.text.TextUtils;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.http.VolleyCallback;
import com.dalmelia.push.http.VolleyUtils;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements YouYunPushApi over VolleyUtils POST requests. A check that fails before sending is
 * reported through callback.onResponse as a JSON string with a message under "result". onError
 * relays request errors, and a token reply that is not JSON.
 */
public class YouYunPushApiImpl implements YouYunPushApi {
	/**
	 * Key for the numeric status. It is read from the token reply and written as 0 or 1 into
	 * locally built replies.
	 */
	private static final String STATUS = "apistatus";
	/**
	 * Key for the payload in a parsed reply, and for the uid or failure message in a locally built
	 * one.
	 */
	private static final String RESULT = "result";
	@Override
	public void cancleRequest(Object tag) {
		// Other methods tag requests with their tag argument; initSDK uses its path "/app/token"
		// as the tag.
		VolleyUtils.cancleAll(tag);
	}
	@Override
	public boolean startPush(Context context, boolean isOnline,
			boolean isLogEnable) {
		// Returns whatever DalmeliaPush.connect reports; no token is needed for this call.
		return DalmeliaPush.connect(context, isOnline, isLogEnable);
	}

	@Override
	public void initSDK(final Context context, String clientId,
			String secret, String udid, boolean isOnline, final YouYunHttpCallback callback, int timeout) {
		// Cleared before the request, so until a new token arrives, the methods that need a uid
		// answer "uid is empty" instead of using the previous one.
		DalmeliaPushManager.tokenEntity = null;
		VolleyUtils.init(context,isOnline);
		final String method = "/app/token";
		Map<String,String> params = new HashMap<String,String>();
		params.put("redirect_url", "urn:ietf:wg:oauth:2.0:oob");
		params.put("grant_type", "udid");
		params.put("udid", udid);
		params.put("client_id", clientId);
		params.put("client_secret", secret);
		// Here the path doubles as the request tag, and no caller tag is taken.
		VolleyUtils.RequestPost(method, method, params, new VolleyCallback() {
			@Override
			public void onResponse(String result) {
				try {
					TokenEntity tokenEntity = null;
					// An empty reply skips parsing and ends in the "getToken faild" reply, not in
					// onError.
					if (!TextUtils.isEmpty(result)) {
						JSONObject jsonObject = new JSONObject(result);
						// A token is built only when apistatus is 1 and "result" is an object. A
						// reply that is not valid JSON ends in the outer catch, which hands it to
						// onError.
						if (jsonObject != null
								&& 1 == jsonObject.optInt(STATUS)) {
							JSONObject jobj = jsonObject.optJSONObject(RESULT);
							if (jobj != null) {
								tokenEntity = new TokenEntity();
								tokenEntity.uid = jobj.optString("uid");
								tokenEntity.update_time = jobj
										.optString("update_time");
								tokenEntity.create_time = jobj
										.optString("create_time");
								tokenEntity.expires_in = jobj
										.optString("expires_in");
								tokenEntity.token_type = jobj
										.optString("token_type");
								tokenEntity.refresh_token = jobj
										.optString("refresh_token");
								tokenEntity.access_token = jobj
										.optString("access_token");
							}
						}
					}
					// The caller's reply is rebuilt here, not passed through. It holds apistatus 1
					// with the uid on success, or apistatus 0 with the first failed check.
					// Example: {"apistatus":1,"result":{"uid":"u1","access_token":"t"}} yields
					// {"apistatus":1,"result":"u1"}, and apistatus 1 with no access_token yields
					// "token is empty".
					JSONObject jo = new JSONObject();
					if(tokenEntity == null){
						try {
							jo.put(STATUS, 0);
							jo.put(RESULT, "getToken faild");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}else if(TextUtils.isEmpty(tokenEntity.uid)){
						try {
							jo.put(STATUS, 0);
							jo.put(RESULT, "uid is empty");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}else if(TextUtils.isEmpty(tokenEntity.access_token)){
						try {
							jo.put(STATUS, 0);
							jo.put(RESULT, "token is empty");
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}else{
						// Only a token with both uid and access_token set is stored. The request
						// methods take userid from it.
						DalmeliaPushManager.tokenEntity = tokenEntity;
						DalmeliaPushManager.clientId = clientId;
						try {
							jo.put(STATUS, 1);
							jo.put(RESULT, tokenEntity.uid);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
					if (callback!=null) {
						callback.onResponse(jo.toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (callback!=null) {
						callback.onError(e);
					}
				}
			}

			@Override
			public void onError(Exception error) {
				if (callback!=null) {
					callback.onError(error);
				}
			}
		}, timeout);
	}
	@Override
	public void registerEquipment(Context context, YouYunHttpCallback callback, int timeout, Object tag) {
		// Null times make pushCreate leave out starttime and endtime.
		pushCreate(context,null,null,callback,timeout, tag);
	}

	@Override
	public void pushCreate(Context context, String startTime, String endTime, final YouYunHttpCallback callback, int timeout, Object tag) {
		// Prebuilt failure reply; each early return adds only a message under result.
		final JSONObject jo = new JSONObject();
		try {
			jo.put(STATUS, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		final String method = "/push/register";
		String udid = "";
		try{
			boolean isTokenNull = false;
			// The device id is a channel prefix plus that channel's token. The first and last
			// branches both use the OpenUDID and differ only in prefix.
			// HuaweiPushMsgReceiver.token is read as it stands at call time, and while it is empty
			// the call ends with "udid is null".
			if(SystemUtil.isMiui()&&SystemUtil.hasPackage(Constants.MiPushPackage)){
				final String token = OpenUDIDManager.getOpenUDID(context);
				if(TextUtils.isEmpty(token)){
					isTokenNull = true;
				}else{
					udid = Constants.MiPush + token;
				}
			}else if(SystemUtil.isEmui()&&SystemUtil.hasPackage(Constants.HuaweiPushPackage)){
				final String token = HuaweiPushMsgReceiver.token;
				if(TextUtils.isEmpty(token)){
					isTokenNull = true;
				}else{
					udid = Constants.HuaweiPush + token;
				}
			}else{
				final String token = OpenUDIDManager.getOpenUDID(context);
				if(TextUtils.isEmpty(token)){
					isTokenNull = true;
				}else{
					udid = Constants.Android + token;
				}
			}
			if(isTokenNull){
				if (callback!=null) {
					try {
						jo.put(RESULT, "udid is null");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callback.onResponse(jo.toString());
				}
				return;
			}
			// URL-encoded before being sent as deviceid. Every Java platform must support UTF-8,
			// so the catch below is not expected to run.
			udid = URLEncoder.encode(udid,"utf-8");
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		String uid = "";
		if(DalmeliaPushManager.tokenEntity!=null){
			uid = DalmeliaPushManager.tokenEntity.uid;
		}
		// Checked after the device id, so a missing udid is reported first even when uid is also
		// empty.
		if(TextUtils.isEmpty(uid)){
			if (callback!=null) {
				try {
					jo.put(RESULT, "uid is empty");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback.onResponse(jo.toString());
			}
			return;
		}
		Map<String,String> params = new HashMap<String,String>();
		params.put("deviceid", udid);
		params.put("userid", uid);
		// The time window is sent only when both ends are non-empty; a single end is dropped.
		if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
			params.put("starttime", startTime);
			params.put("endtime", endTime);
		}
		VolleyUtils.RequestPost(method, tag, params, new VolleyCallback() {
			@Override
			public void onResponse(String result) {
				if (callback!=null) {
					callback.onResponse(result);
				}
			}

			@Override
			public void onError(Exception error) {
				if (callback!=null) {
					callback.onError(error);
				}
			}
		}, timeout);
	}

	@Override
	public void pushShowUsers(final YouYunHttpCallback callback, int timeout, Object tag) {
		final String method = "/push/show";
		final JSONObject jo = new JSONObject();
		String uid = "";
		if(DalmeliaPushManager.tokenEntity!=null){
			uid = DalmeliaPushManager.tokenEntity.uid;
		}
		// With no stored uid, no request is made and the caller gets {"apistatus":0,"result":"uid
		// is empty"}.
		if(TextUtils.isEmpty(uid)){
			if (callback!=null) {
				try {
					jo.put(STATUS, 0);
					jo.put(RESULT, "uid is empty");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback.onResponse(jo.toString());
			}
			return;
		}
		Map<String,String> params = new HashMap<String,String>();
		params.put("userid", uid);
		VolleyUtils.RequestPost(method, tag, params, new VolleyCallback() {
			@Override
			public void onResponse(String result) {
				if (callback!=null) {
					callback.onResponse(result);
				}
			}

			@Override
			public void onError(Exception error) {
				if (callback!=null) {
					callback.onError(error);
				}
			}
		}, timeout);
	}

	@Override
	public void pushCancle(final YouYunHttpCallback callback, int timeout, Object tag) {
		final JSONObject jo = new JSONObject();
		try {
			jo.put(STATUS, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Posts to the same path as pushCreate, but with only userid and no deviceid.
		final String method = "/push/register";
		String uid = "";
		if(DalmeliaPushManager.tokenEntity!=null){
			uid = DalmeliaPushManager.tokenEntity.uid;
		}
		if(TextUtils.isEmpty(uid)){
			if (callback!=null) {
				try {
					jo.put(RESULT, "uid is empty");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback.onResponse(jo.toString());
			}
			return;
		}
		Map<String,String> params = new HashMap<String,String>();
		params.put("userid", uid);
		VolleyUtils.RequestPost(method, tag, params, new VolleyCallback() {
			@Override
			public void onResponse(String result) {
				if (callback!=null) {
					callback.onResponse(result);
				}
			}

			@Override
			public void onError(Exception error) {
				if (callback!=null) {
					callback.onError(error);
				}
			}
		}, timeout);
	}

	@Override
	public void pushRemove(final YouYunHttpCallback callback, int timeout, Object tag) {
		final JSONObject jo = new JSONObject();
		try {
			jo.put(STATUS, 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Same uid check and pass-through as pushShowUsers, sent to this path.
		final String method = "/push/remove";
		String uid = "";
		if(DalmeliaPushManager.tokenEntity!=null){
			uid = DalmeliaPushManager.tokenEntity.uid;
		}
		if(TextUtils.isEmpty(uid)){
			if (callback!=null) {
				try {
					jo.put(RESULT, "uid is empty");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback.onResponse(jo.toString());
			}
			return;
		}
		Map<String,String> params = new HashMap<String,String>();
		params.put("userid", uid);
		VolleyUtils.RequestPost(method, tag, params, new VolleyCallback() {
			@Override
			public void onResponse(String result) {
				if (callback!=null) {
					callback.onResponse(result);
				}
			}

			@Override
			public void onError(Exception error) {
				if (callback!=null) {
					callback.onError(error);
				}
			}
		}, timeout);
	}

	@Override
	public void pushClick(String apiPushId, boolean isOnline, final YouYunHttpCallback callback, int timeout, Object tag) {
		// The server address is picked from isOnline and prefixed to the path. No uid is read, so
		// this call does not depend on initSDK.
		String url = Constants.testServerIpShort;
		if (isOnline) {
			url = Constants.serverIpShort;
		}
		JSONObject jo = new JSONObject();
		// This early reply carries only result, with no apistatus key.
		if(TextUtils.isEmpty(apiPushId)){
			if (callback!=null) {
				try {
					jo.put(RESULT, "apiPushId is empty");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				callback.onResponse(jo.toString());
			}
			return;
		}
		Map<String,String> params = new HashMap<String,String>();
		params.put("apiPushId", apiPushId);
		VolleyUtils.RequestPost(url+"/push/sdk/updateClickNum", tag, params, new VolleyCallback() {
			@Override
			public void onResponse(String result) {
				if (callback!=null) {
					callback.onResponse(result);
				}
			}

			@Override
			public void onError(Exception error) {
				if (callback!=null) {
					callback.onError(error);
				}
			}
		}, timeout);
	}
	
	/**
	 * Registers a device id with a fixed timeout of 60 and a null tag. Outcomes are only logged.
	 * udid is sent as given, with no channel prefix or URL encoding added here.
	 */
	static void huaweiPushCreate(String udid) {
		final String method = "/push/register";
		String uid = "";
		if(DalmeliaPushManager.tokenEntity!=null){
			uid = DalmeliaPushManager.tokenEntity.uid;
		}
		// Both checks return to the caller without a request, leaving only a debug log.
		if(TextUtils.isEmpty(uid)){
			Log.d("register huawei uid is null");
			return;
		}
		if(TextUtils.isEmpty(udid)){
			Log.d("register huawei udid is null");
			return;
		}
		Map<String,String> params = new HashMap<String,String>();
		params.put("deviceid", udid);
		params.put("userid", uid);
		VolleyUtils.RequestPost(method, null, params, new VolleyCallback() {
			@Override
			public void onResponse(String result) {
				Log.d("华为注册成功："+result);
			}

			@Override
			public void onError(Exception error) {
				Log.d("华为注册失败："+error.getMessage());
			}
		}, 60);
	}

}
