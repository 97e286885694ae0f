package com.dalmelia.push.service;

import android.os.Bundle;
import com.dalmelia.push.service.ISocketServiceCallback;

interface ISocketService {

	int request(in Bundle mBundle);

	void registerCallback(in Bundle mBundle, ISocketServiceCallback cb);

	void unregisterCallback(in Bundle mBundle, ISocketServiceCallback cb);
}
