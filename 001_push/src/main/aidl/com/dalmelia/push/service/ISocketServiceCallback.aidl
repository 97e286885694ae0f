package com.dalmelia.push.service;

import android.os.Bundle;

interface ISocketServiceCallback {

	void response(in Bundle mBundle);
}
