package com.dalmelia.push.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.NetworkReceiver;
import com.dalmelia.push.util.PacketListener;
import com.dalmelia.push.util.SharedPrefsWrapper;

public class DalmeliaPushService extends Service implements PacketListener {


    private NetworkReceiver receiver = new NetworkReceiver();
    private SharedPrefsWrapper sharedPrefsWrapper;
    private static DalmeliaPushManager wPush;

    @Override
    public void onCreate() {
        Log.w("onCreate");
        super.onCreate();
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(1414, new Notification());
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(1000);
        registerReceiver(receiver, filter);
        sharedPrefsWrapper = new SharedPrefsWrapper(this);

        wPush = new DalmeliaPushManager(this);
        wPush.addPacketListener(this);
    }

    @Override
	public void processPacket(PayLoadMessage payload) {
	    Log.e("appId:" + payload.appId + ",alert:" + payload.alert);
	    String appid = payload.appId;
        if (appid == null || appid.equals("") || appid.contains("-")) {
            appid = "1";
        }
        Intent intent = new Intent("me.dalmelia.push.action." + appid);
	    Bundle bundle = new Bundle();
	    bundle.putSerializable("payload", payload);
	    intent.putExtras(bundle);
	    sendBroadcast(intent);
	}

    @Override
    public void onDestroy() {
        Log.w("onDestroy");
        if (Build.VERSION.SDK_INT < 18) {
            stopForeground(true);
        }

        try {
            if(restartServicePendingIntent == null) {
                Intent restartServiceIntent = new Intent("me.dalmelia.PushService.BIND");
                restartServiceIntent.setPackage(getPackageName());
                Bundle bundle = new Bundle();
                bundle.putBoolean("ALARM_RESTART_SERVICE", true);
                restartServiceIntent.putExtras(bundle);
                restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 0, restartServiceIntent, 0);
            }

            if(alarmService == null) {
                alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            }

            alarmService.cancel(restartServicePendingIntent);
        } catch (Exception e) {
        }

        try {
            if (receiver != null) {
                DalmeliaPushManager.context.unregisterReceiver(this.receiver);
            }
        } catch (Exception e) {}
        wPush.disconnect();
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }


	private final CusRemoteCallbackList<ISocketServiceCallback> mCallbacks = new CusRemoteCallbackList<ISocketServiceCallback>();

	private class CusRemoteCallbackList<E extends IInterface> extends RemoteCallbackList<E>{

		@Override
		public void onCallbackDied(E callback) {
			Log.v("CusRemoteCallbackList onCallbackDied 1");
			super.onCallbackDied(callback);
		}

		@Override
		public void onCallbackDied(E callback, Object cookie) {
			Log.v("CusRemoteCallbackList onCallbackDied 2");
			super.onCallbackDied(callback, cookie);
		}
		
	}
	
	private ISocketService.Stub mBinder = new ISocketService.Stub(){

		@Override
		public int request(Bundle mBundle) throws RemoteException {
			mBundle.getByteArray("data");
			return 0;
		}

		@Override
		public void registerCallback(Bundle mBundle, ISocketServiceCallback cb)
				throws RemoteException {
			if(cb != null){
				boolean isRegistered = mCallbacks.register(cb);
				Log.v("registerCallback isRegistered"+isRegistered);
			}
		}

		@Override
		public void unregisterCallback(Bundle mBundle, ISocketServiceCallback cb)
				throws RemoteException {
			if(cb != null){
				boolean isUnregistered = mCallbacks.unregister(cb);
				Log.v("registerCallback isUnregistered"+isUnregistered);
			}
		}
	};
	
	PendingIntent restartServicePendingIntent = null;
	AlarmManager alarmService = null;

    @Override
    public IBinder onBind(Intent intent) {
    	Log.w("onBind");
        if (DalmeliaPushService.class.getName().equals(intent.getAction())) {
            return mBinder;
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("onStartCommand");

        try {
            if(restartServicePendingIntent == null) {
                Intent restartServiceIntent = new Intent("me.dalmelia.PushService.BIND");
                restartServiceIntent.setPackage(getPackageName());
                Bundle bundle = new Bundle();
                bundle.putBoolean("ALARM_RESTART_SERVICE", true);
                restartServiceIntent.putExtras(bundle);
                restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 0, restartServiceIntent, 0);
            }
            if(alarmService == null) {
                alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            }
            alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10*60*1000, restartServicePendingIntent);
        } catch (Exception e) {
        }

        handleCommand(intent);

        return START_STICKY;
    }

    private void handleCommand(Intent intent){
    	Log.v("handleCommand() pid:" + android.os.Process.myPid() + " tid:" + android.os.Process.myTid());
    	if (intent == null || intent.getExtras() == null) {
    	    String pushServerHost = sharedPrefsWrapper.getPushServerHost();
    	    boolean isLogEnable = sharedPrefsWrapper.getLogEnable();

            wPush.connect(pushServerHost);
            Log.logFlag = isLogEnable;
            return;
    	}else{
    		Bundle b = intent.getExtras();
            if (b.containsKey("pushServerHost")) {
                String pushServerHost = b.getString("pushServerHost");
                boolean isLogEnable = b.getBoolean("isLogEnable");

                wPush.connect(pushServerHost);
                Log.logFlag = isLogEnable;

                sharedPrefsWrapper.setPushServerHost(pushServerHost);
                sharedPrefsWrapper.setLogEnable(isLogEnable);
            } else if (b.containsKey("ALARM_RESTART_SERVICE")) {
                String pushServerHost = sharedPrefsWrapper.getPushServerHost();
                boolean isLogEnable = sharedPrefsWrapper.getLogEnable();

                wPush.connect(pushServerHost);
                Log.logFlag = isLogEnable;
            }
    	}
	}

}
