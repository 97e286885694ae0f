/*
 * Reacts to connectivity broadcasts by keeping the shared socket client in step with the network.
 * It reconnects when the connection kind changes, reconnects again on repeated Wi-Fi events, and
 * disconnects once when connectivity is lost. The last seen kind lives in NetworkUtil's static
 * state, which decides whether to act and is updated here before connect is called.
 */
package com.dalmelia.push.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmelia.push.client.socket.OioSocketClient;
import com.dalmelia.push.data.NetworkType;

public class NetworkReceiver extends BroadcastReceiver {
	NetworkType networkType;
	
	/**
	 * One client instance, from getInstance, is shared by every receiver instance.
	 */
	private static OioSocketClient client = OioSocketClient.getInstance();

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null) return;
		NetworkInfo connectInfo = NetworkUtil.getNetworkInfo(context);
		NetworkInfo updateInfo = (NetworkInfo)intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);

		if(connectInfo != null && connectInfo.isConnected()){
			// Acts only when the broadcast's network is connected and has the same type as the
			// currently active one, so broadcasts about some other network are ignored.
			if(updateInfo != null && updateInfo.isConnected() && connectInfo.getType() == updateInfo.getType()){
				networkType = NetworkUtil.getNetworkTypeName(connectInfo);

				// The kind has changed, for example from MOBILE_4G to WIFI, so the old connection
				// is closed, the new kind is recorded, and then connect is called.
				if(!networkType.equals(NetworkUtil.getNetworkType())) {
                    Log.e(networkType.name());
					client.disconnect();
                    NetworkUtil.setNetworkType(networkType);
                    client.connect();
				} else if (networkType.equals(NetworkType.WIFI) && NetworkUtil.getNetworkType().equals(NetworkType.WIFI)) {
                    Log.e(networkType.name());
                    NetworkUtil.setNetworkType(networkType);
                    client.connect();
				}
			}
		} else {
			// Checking against NONE means repeated no-network broadcasts disconnect only once.
			if (!NetworkUtil.getNetworkType().equals(NetworkType.NONE)) {
                Log.e("没有网络");
                NetworkUtil.setNetworkType(NetworkType.NONE);
				client.disconnect();
			}
		}
	}
}
