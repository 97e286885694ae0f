package com.dalmelia.push.client;

import android.content.Context;

import com.dalmelia.push.client.socket.OioSocketClient;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.NetworkUtil;
import com.dalmelia.push.util.PacketListener;

import java.util.Enumeration;
import java.util.Vector;

import matrix.sdk.countly.OpenUDID_manager;

public class DalmeliaPushManager {

	/**
	 * Listeners are static, so they are shared by every instance. Vector synchronizes each add and
	 * remove.
	 */
	private static Vector<PacketListener> repository = new Vector<PacketListener>();
	private final static OioSocketClient clinet = OioSocketClient.getInstance();
	public static Context context;

	/**
	 * Listeners are called one after another on the caller's thread.
	 */
	public static void notifyPacketEvent(PayLoadMessage payLoad) {
		Enumeration<PacketListener> enums = repository.elements();
		while (enums.hasMoreElements()) {
			PacketListener pl = (PacketListener) enums.nextElement();
			pl.processPacket(payLoad);
		}
	}

	public void addPacketListener(PacketListener pl) {
		repository.addElement(pl);
	}

	public void removePacketListener(PacketListener dl) {
		repository.remove(dl);
	}

	public DalmeliaPushManager(Context context) {
		Log.e("wpush初始化");
		// OioSocketClient reads this static context to check the network, so the constructor must
		// run before connect.
		DalmeliaPushManager.context = context;
		NetworkUtil.setContext(context);
		OpenUDID_manager.sync(context);
	}

	public void connect(String pushServerHost) {
		// The host is stored on the singleton, so it also applies to every later reconnect.
		clinet.HOST = pushServerHost;
		clinet.connect();
	}

	public void disconnect() {
		clinet.disconnect();
	}

}
