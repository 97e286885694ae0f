/*
 * Runs a sticky background service that keeps a push connection alive and passes each received
 * message to the app as a broadcast. A start intent carries either a server host or an online flag
 * with a token. handleCommand gives these to the shared DalmeliaPushManager and saves them in
 * SharedPrefsWrapper, so a start without extras can reconnect the same way. Each onStartCommand
 * re-arms a ten-minute wakeup alarm that starts the service again with an ALARM_RESTART_SERVICE
 * extra, and onDestroy cancels that alarm, disconnects and kills the process. Received packets
 * reach processPacket through the manager's listener, and binding exposes a registry of remote
 * callbacks.
 */
package com.dalmelia.push.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;

import com.dalmelia.push.TokenEntity;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.NetworkReceiver;
import com.dalmelia.push.util.PacketListener;
import com.dalmelia.push.util.SharedPrefsWrapper;

public class DalmeliaPushService extends Service implements PacketListener {

    private SharedPrefsWrapper sharedPrefsWrapper;

    /**
     * Registered for connectivity changes in onCreate and unregistered in onDestroy, so one
     * receiver object serves the whole life of the service.
     */
    private NetworkReceiver receiver = new NetworkReceiver();
    /**
     * Static, so every instance in the process shares it; each onCreate replaces it with a new
     * manager that has this service as its listener.
     */
    private static DalmeliaPushManager wPush;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate() {
        Log.w("onCreate");
        super.onCreate();

        // Below API 18 the service goes to the foreground with an empty Notification; onDestroy
        // undoes this under the same version check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(1414, new Notification());
        }

        IntentFilter filter = new IntentFilter();
        // 網路連線變動
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(receiver, filter);

        sharedPrefsWrapper = new SharedPrefsWrapper(this);

        // The listener must be added before any connect call in handleCommand, so that every
        // packet the manager delivers reaches processPacket.
        wPush = new DalmeliaPushManager(this);
        wPush.addPacketListener(this);
    }

    @Override
    public void processPacket(PayLoadMessage payload) {

        Log.e("appId:" + payload.appId + ",alert:" + payload.alert);

        String action = payload.appId;
        // The action suffix falls back to "1" for a missing, empty or dashed appId: appId "news"
        // gives me.dalmelia.push.action.news, while null, "" or "a-b" all give
        // me.dalmelia.push.action.1.
        if (action == null || action.equals("") || action.contains("-")) {
            action = "1";
        }
        Intent i = new Intent("me.dalmelia.push.action." + action);
        // Only this app's receivers get the payload.
        i.setPackage(getPackageName());
        Bundle mBundle = new Bundle();
        // Receivers read the message back under the "payload" key, so PayLoadMessage has to stay
        // Serializable.
        mBundle.putSerializable("payload", payload);
        i.putExtras(mBundle);
        sendBroadcast(i);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        Log.w("onDestroy");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            stopForeground(true);
        }
        
        try {
            Intent intent = null;
            // The PendingIntent is rebuilt from the same action, package, extra, request code 0
            // and flags 0 as in onStartCommand, so it matches the alarm set there and cancel can
            // remove it.
            if (restartServicePendingIntent == null) {
                intent = new Intent("me.dalmelia.PushService.BIND");
                intent.setPackage(getPackageName());
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("ALARM_RESTART_SERVICE", true);
                intent.putExtras(mBundle);
                restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, 0);
            }
            if (alarmService == null) {
                alarmService = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            }
            // Cancelling here stops the ten-minute alarm from starting the service again after
            // this destroy.
            alarmService.cancel(restartServicePendingIntent);
        } catch (Exception e) {
        }
        try {
            if (receiver != null) {
                // Any exception, for example IllegalArgumentException when the receiver is not
                // registered, is swallowed so that shutdown goes on to disconnect.
                DalmeliaPushManager.context.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }

        // The connection is closed before the process is killed, because nothing after killProcess
        // is reached in practice.
        wPush.disconnect();

        // Kill the own process before finishing onDestroy
        Process.killProcess(Process.myPid());

        super.onDestroy();
    }

    /**
     * Returns the binder only when the intent's action is this class's name.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.w("onBind");
        // Only a bind intent whose action equals this class's full name gets mBinder; the alarm's
        // BIND action gets null.
        if (DalmeliaPushService.class.getName().equals(intent.getAction())) {
            return mBinder;
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    PendingIntent restartServicePendingIntent = null;
    @SuppressWarnings("deprecation")
    AlarmManager alarmService = null;

    @SuppressWarnings("deprecation")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.w("onStartCommand");

        try {
            if (restartServicePendingIntent == null) {
                Intent alarmIntent = new Intent("me.dalmelia.PushService.BIND");
                alarmIntent.setPackage(getPackageName());
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("ALARM_RESTART_SERVICE", true);
                alarmIntent.putExtras(mBundle);
                restartServicePendingIntent = PendingIntent.getService(getApplicationContext(), 0, alarmIntent, 0);
            }
            if (alarmService == null) {
                alarmService = (AlarmManager) getApplicationContext().getSystemService(ALARM_SERVICE);
            }
            // Fires 10 * 60 * 1000L = 600000 ms after boot-relative now and wakes the device.
            // Setting an alarm with the same PendingIntent replaces the pending one, so each start
            // moves the restart ten minutes later.
            alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10 * 60
                    * 1000L, restartServicePendingIntent);
        } catch (Exception e) {
        }
        handleCommand(intent);
        // With START_STICKY the system can recreate the service with a null intent, which
        // handleCommand sends to connectFromPrefs.
        return START_STICKY;
    }

    private void handleCommand(Intent intent) {
        Log.v("handleCommand() " + "pid:" + Process.myPid() + " tid:" + Process.myTid());
        // A null intent or one without extras means a system restart, so the saved settings are
        // used.
        if (intent == null || intent.getExtras() == null) {
            connectFromPrefs();
        } else {

            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                // The host branch is checked first, so an intent carrying both a host and
                // KEY_IS_ONLINE connects by host only.
                if (mBundle.containsKey("pushServerHost")) {
                    String pushServerHost = mBundle.getString("pushServerHost");
                    boolean isLogEnable = mBundle.getBoolean(Constants.KEY_IS_LOGENABLE);

                    wPush.connect(pushServerHost);
                    Log.logFlag = isLogEnable;

                    sharedPrefsWrapper.setPushServerHost(pushServerHost);
                    sharedPrefsWrapper.setLogEnable(isLogEnable);
                } else if (mBundle.containsKey(Constants.KEY_IS_ONLINE)) {
                    boolean isOnline = mBundle.getBoolean(Constants.KEY_IS_ONLINE);
                    boolean isLogEnable = mBundle.getBoolean(Constants.KEY_IS_LOGENABLE);
                    // The token entity is read without a null check, so this branch needs the
                    // caller to send KEY_TOKEN_ENTITY along with KEY_IS_ONLINE.
                    TokenEntity tokenEntity = (TokenEntity) mBundle.getSerializable(Constants.KEY_TOKEN_ENTITY);

                    String uid = tokenEntity.uid;
                    wPush.connect(isOnline, uid);
                    Log.logFlag = isLogEnable;

                    // kill process後，可初始化sharedPrefsWrapper
                    sharedPrefsWrapper.setIsOnline(isOnline);
                    sharedPrefsWrapper.setLogEnable(isLogEnable);
                    sharedPrefsWrapper.setUid(uid);
                    // No saved host tells a restart to come back with isOnline and uid.
                    sharedPrefsWrapper.setPushServerHost(null);

                } else if (mBundle.containsKey("ALARM_RESTART_SERVICE")) {
                    connectFromPrefs();
                }
            }
        }
    }

    /**
     * A restart comes back the way the last start was made: to the saved host when that start gave
     * one, else with the saved isOnline and uid.
     */
    private void connectFromPrefs() {
        String pushServerHost = sharedPrefsWrapper.getPushServerHost();
        boolean isOnline = sharedPrefsWrapper.isOnline();
        boolean isLogEnable = sharedPrefsWrapper.isLogEnable();
        String uid = sharedPrefsWrapper.getUid();

        // A non-null saved host takes precedence; the online branch of handleCommand saves a null
        // host so that this check falls back to isOnline and uid.
        if (pushServerHost != null) {
            wPush.connect(pushServerHost);
        } else {
            wPush.connect(isOnline, uid);
        }
        Log.logFlag = isLogEnable;
    }

    /**
     * mCallbacks為自建RemoteCallbackList，只擴充實作onCallbackDied()方法
     */
    private final CusRemoteCallbackList<ISocketServiceCallback> mCallbacks = new CusRemoteCallbackList<ISocketServiceCallback>();

    /**
     * The AIDL binder returned by onBind for the matching action; callers register callbacks here
     * by ISocketServiceCallback.
     */
    private ISocketService.Stub mBinder = new ISocketService.Stub() {

        @Override
        public void registerCallback(Bundle request, ISocketServiceCallback cb) throws RemoteException {
            if (cb != null) {
                // The result is only logged; a null cb is ignored on registration and removal
                // alike.
                boolean isRegistered = mCallbacks.register(cb);
                Log.v("registerCallback " + "isRegistered" + isRegistered);
            }
        }

        @Override
        public void unregisterCallback(Bundle request, ISocketServiceCallback cb) throws RemoteException {
            if (cb != null) {
                boolean isUnregistered = mCallbacks.unregister(cb);
                Log.v("registerCallback " + "isUnregistered" + isUnregistered);
            }
        }

        @Override
        public int request(Bundle request) throws RemoteException {
            request.getByteArray("data");

            return 0;
        }
    };

    /**
     * Adds logging when a registered client process dies, then leaves the handling to
     * RemoteCallbackList.
     */
    private class CusRemoteCallbackList<E extends IInterface> extends RemoteCallbackList<E> {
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

}
