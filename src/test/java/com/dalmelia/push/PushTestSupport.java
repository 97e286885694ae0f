package com.dalmelia.push;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.protocol.DalmeliaPushProtos.PayLoad;
import com.dalmelia.push.service.DalmeliaPushService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubs.ApiServerStub;
import stubs.PushServerStub;

/**
 * Starts the stand-ins, points Constants at them, and does Android's part for the service: it
 * builds the service from the intent the library started, and ends it as a killed process would.
 */
public abstract class PushTestSupport {

    protected Application app;
    protected PushServerStub push;
    protected ApiServerStub api;
    private final List<ServiceController<DalmeliaPushService>> services = new ArrayList<>();

    /** An app's receiver: it keeps each notice it gets. */
    public static class NoticeReceiver extends DalmeliaPushReceiver {
        public final List<PayLoadMessage> notices = new ArrayList<>();

        @Override
        public void onMessage(Context context, PayLoadMessage message) {
            notices.add(message);
        }
    }

    /** Keeps the answer of an API call. */
    static class Answer implements YouYunHttpCallback {
        volatile String response;
        volatile Exception error;

        @Override
        public void onResponse(String response) {
            this.response = response;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }
    }

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        push = new PushServerStub();
        api = new ApiServerStub(0);
        String http = "http://127.0.0.1:" + api.port();
        Constants.pushServerIp = Constants.testPushServerIp = "127.0.0.1";
        Constants.serverIpShort = Constants.testServerIpShort = http;
        Constants.logServerIp = Constants.testLogServerIp = http;
        // A new process holds no token and is online.
        DalmeliaPushManager.tokenEntity = null;
        DalmeliaPushManager.isOnline = true;
    }

    @After
    public void stopStandIns() throws Exception {
        try {
            for (ServiceController<DalmeliaPushService> service : new ArrayList<>(services)) {
                kill(service);
            }
        } finally {
            push.close();
            api.close();
        }
    }

    protected ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    protected void setNetwork(NetworkInfo info) {
        shadowOf(connectivity()).setActiveNetworkInfo(info);
    }

    /** Creates and starts the service as Android does with the intent, null for a sticky restart. */
    protected ServiceController<DalmeliaPushService> startService(Intent intent) {
        ServiceController<DalmeliaPushService> service = Robolectric.buildService(DalmeliaPushService.class, intent)
                .create().startCommand(0, services.size() + 1);
        services.add(service);
        return service;
    }

    /** Starts the service with the intent that the library's last start asked for. */
    protected ServiceController<DalmeliaPushService> startRequestedService() {
        Intent intent = null;
        // The shadow keeps the bind's intent beside the start's: the last one is the latest start.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            intent = next;
        }
        return startService(intent);
    }

    /** Ends the service and its connection the way the death of its process would. */
    protected void kill(ServiceController<DalmeliaPushService> service) throws Exception {
        if (!services.remove(service)) {
            return;
        }
        service.destroy();
        new DalmeliaPushManager(app).removePacketListener(service.get());
    }

    protected NoticeReceiver receive(String appId) {
        NoticeReceiver receiver = new NoticeReceiver();
        app.registerReceiver(receiver, new IntentFilter("me.dalmelia.push.action." + appId));
        return receiver;
    }

    protected static PayLoad notice(String appId, String apiPushId, String alert, String key, String value) {
        return PayLoad.newBuilder().setAppId(appId).setApiPushId(apiPushId).setAlert(alert).setSound("ding")
                .setBadge(3).addCustomDictionary(PayLoad.CustomDictionary.newBuilder().setKey(key).setValue(value))
                .build();
    }

    /** Runs an API call and waits until it answers or reports an error. */
    protected static Answer answer(Consumer<YouYunHttpCallback> request) throws Exception {
        Answer answer = new Answer();
        request.accept(answer);
        waitFor(() -> answer.response != null || answer.error != null);
        return answer;
    }

    /** Runs an API call and waits for its answer, given as JSON; a request error fails the test. */
    protected JSONObject call(Consumer<YouYunHttpCallback> request) throws Exception {
        Answer answer = answer(request);
        if (answer.error != null) {
            throw answer.error;
        }
        return new JSONObject(answer.response);
    }

    protected JSONObject initSDK(boolean isOnline) throws Exception {
        JSONObject answer = call(cb -> YouyunInstance.getInstance().initSDK(app, "client-1", "secret", "udid-1",
                isOnline, cb, 10));
        assertTrue(answer.toString(), answer.getInt("apistatus") == 1);
        return answer;
    }

    /** Waits up to 20 s, running what the main looper was handed meanwhile. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
