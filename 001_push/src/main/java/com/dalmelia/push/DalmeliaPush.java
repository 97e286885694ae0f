package com.dalmelia.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.service.ISocketService;
import com.dalmelia.push.service.ISocketServiceCallback;
import com.dalmelia.push.service.DalmeliaPushService;

/**
 * Entry point for apps. It starts DalmeliaPushService and binds to it so that mCallBack can be
 * registered. All of its state is static and shared by the whole process.
 */
public class DalmeliaPush {

	public static String pushServerIp = "push.service.example";
	public static String testPushServerIp= "test.push.service.example";


	private static ISocketService mService = null;

	private static ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			try {
				mService.unregisterCallback(null, mCallBack);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The reference is cleared even if unregistering failed, so later calls see no
			// service.
			mService = null;

		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = ISocketService.Stub.asInterface(service);
			try {
				mService.registerCallback(null, mCallBack);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private static Context mContext = null;

	private static ISocketServiceCallback mCallBack = new ISocketServiceCallback.Stub() {

		@Override
		public void response(Bundle mBundle) throws RemoteException {

		}

	};

	public static boolean connect(Context mContext_, String pushServerHost, boolean isLogEnable) {
		Bundle mBundle = new Bundle();
		mBundle.putString("pushServerHost", pushServerHost);
		mBundle.putBoolean(Constants.KEY_IS_LOGENABLE, isLogEnable);
		return connect(mContext_, mBundle);
	}

	/**
	 * Connects to Constants.pushServerIp or testPushServerIp as the user of the token that
	 * initSDK got.
	 */
	public static boolean connect(Context mContext_, boolean isOnline, boolean isLogEnable) {
		Bundle mBundle = new Bundle();
		mBundle.putBoolean(Constants.KEY_IS_ONLINE, isOnline);
		mBundle.putBoolean(Constants.KEY_IS_LOGENABLE, isLogEnable);
		mBundle.putSerializable(Constants.KEY_TOKEN_ENTITY, DalmeliaPushManager.tokenEntity);
		return connect(mContext_, mBundle);
	}

	/**
	 * The service is started before it is bound, so it keeps running after unbindService. The
	 * result is the return value of bindService, or false if anything throws.
	 */
	private static boolean connect(Context mContext_, Bundle mBundle) {
		try {
			// Only the application context is kept, so this static field never holds an Activity.
			mContext = mContext_.getApplicationContext();

			Intent intent = new Intent(mContext, DalmeliaPushService.class);
			// The service hands out its binder only for this action.
			intent.setAction(DalmeliaPushService.class.getName());
			intent.putExtras(mBundle);

			mContext.startService(intent);

			return mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * The callback is unregistered while the binder is still held, and only then unbound.
	 * Exceptions are swallowed, including the one unbindService throws when conn was never bound.
	 */
	public static void disconnect(Context mContext_) {
		try {
			mContext = mContext_.getApplicationContext();

			if (mService != null) {
				mService.unregisterCallback(null, mCallBack);
				mService = null;
			}
			mContext.unbindService(conn);

			// Since Android 5.0 a service intent names its package, as the restart alarm's does.
			mContext.stopService(new Intent("me.dalmelia.PushService.BIND").setPackage(mContext.getPackageName()));
			mContext = null;
		} catch (Exception e) {
		}
	}
}
