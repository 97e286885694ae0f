/*
 * Base receiver for push broadcasts: onReceive takes the serializable "payload" extra from the
 * intent and passes it to the subclass's onMessage.
 */
package com.dalmelia.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalmelia.push.data.PayLoadMessage;

public abstract class DalmeliaPushReceiver extends BroadcastReceiver {

	public abstract void onMessage(Context context, PayLoadMessage mPayLoadMessage);

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// An intent without extras throws here, and a missing payload reaches onMessage as null.
		PayLoadMessage mPayLoadMessage = (PayLoadMessage) bundle.getSerializable("payload");
		onMessage(context, mPayLoadMessage);
	}
}
