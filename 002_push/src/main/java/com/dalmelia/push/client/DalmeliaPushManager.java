/*
 * Public entry point of the push client. The constructor initialises OpenUDIDManager and stores
 * the application context in static fields, which the socket client reads when it connects, so an
 * instance must be built before any connect call. The connect methods pick the server host and
 * hand off to the shared OioSocketClient singleton. Each received payload goes to every registered
 * PacketListener through notifyPacketEvent.
 */
package com.dalmelia.push.client;

import android.content.Context;

import com.dalmelia.push.OpenUDIDManager;
import com.dalmelia.push.TokenEntity;
import com.dalmelia.push.client.socket.OioSocketClient;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.NetworkUtil;
import com.dalmelia.push.util.PacketListener;

import java.util.Enumeration;
import java.util.Vector;

public class DalmeliaPushManager {

    /**
     * Static, so all manager instances share one listener list; Vector synchronizes each add and
     * remove.
     */
    private static Vector<PacketListener> repository = new Vector<PacketListener>();

    private static final OioSocketClient client = OioSocketClient.getInstance();

    public String sdkVersion = "1.1.3.2";

    public static Context context;

    public static boolean isOnline = true;//环境控制

    public static String clientId;

    public static TokenEntity tokenEntity;

    public static String uid = "";//微米ID

    public void addPacketListener(PacketListener pl) {
        repository.addElement(pl);
    }

    public static void notifyPacketEvent(PayLoadMessage payLoad) {
        // Listeners are called on the caller's thread in the order they were added, and a listener
        // added twice is called twice.
        for (Enumeration<PacketListener> enums = repository.elements(); enums.hasMoreElements(); ) {
            PacketListener pl = enums.nextElement();
            pl.processPacket(payLoad);
        }
    }

    public void removePacketListener(PacketListener dl) {
        repository.remove(dl);
    }

    public DalmeliaPushManager(Context context) {
        Log.e("wpush初始化");
        OpenUDIDManager.init(context);
        // The socket client reads this static field to check the network before each connection
        // attempt.
        this.context = context.getApplicationContext();
        NetworkUtil.setContext(context.getApplicationContext());
    }

    public void connect(String pushServerHost) {
        client.HOST = pushServerHost;
        client.connect();
    }

    public void connect(boolean isOnline, String uid) {
        this.isOnline = isOnline;
        this.uid = uid;
        // true selects the production host constant and false the test host; uid is stored before
        // the connection starts.
        if (isOnline) {
            client.HOST = Constants.pushServerIp;
        } else {
            client.HOST = Constants.testPushServerIp;
        }
        client.connect();
    }

    public void disconnect() {
        client.disconnect();
    }
}
