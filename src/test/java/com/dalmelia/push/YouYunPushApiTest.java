/*
 * Robolectric tests of YouYunPushApi against ApiServerStub. Calls go through call or answer, which
 * wait for the callback while running the main looper, so each test reads the JSON reply in line.
 * The tests cover the registration lifecycle, click counts, replies before initSDK, initSDK's
 * failure modes, cancellation by tag, the HuaweiPushMsgReceiver token and PayLoadMessage parsing.
 */
package com.dalmelia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;

import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.data.PayLoadMessage;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YouYunPushApiTest extends PushTestSupport {

    /**
     * The singleton under test.
     */
    private final YouYunPushApi pushApi = YouyunInstance.getInstance();

    /**
     * Requires apistatus 1, so it cannot be used once the registration has been removed.
     */
    private JSONArray show() throws Exception {
        JSONObject answer = call(cb -> pushApi.pushShowUsers(cb, 10, null));
        assertEquals(answer.toString(), 1, answer.getInt("apistatus"));
        return answer.getJSONArray("result");
    }

    @Test
    public void registrationsAreCreatedShownCancelledAndRemoved() throws Exception {
        String uid = initSDK(false).getString("result");
        assertEquals(uid, DalmeliaPushManager.tokenEntity.uid);

        assertEquals(1, call(cb -> pushApi.pushCreate(app, "08:00", "22:00", cb, 10, "create")).getInt("apistatus"));
        JSONObject registration = show().getJSONObject(0);
        assertEquals("android-" + OpenUDIDManager.getOpenUDID(app), registration.getString("deviceid"));
        assertEquals("08:00", registration.getString("starttime"));
        assertEquals("22:00", registration.getString("endtime"));

        call(cb -> pushApi.pushCancle(cb, 10, null));
        assertEquals(0, show().length());

        call(cb -> pushApi.registerEquipment(app, cb, 10, null));
        assertEquals("", show().getJSONObject(0).getString("starttime"));
        call(cb -> pushApi.pushRemove(cb, 10, null));
        JSONObject removed = call(cb -> pushApi.pushShowUsers(cb, 10, null));
        assertEquals(0, removed.getInt("apistatus"));
    }

    @Test
    public void clicksAreCountedPerPush() throws Exception {
        initSDK(true);
        assertEquals(1, call(cb -> pushApi.pushClick("push-9", true, cb, 10, null)).getInt("result"));
        assertEquals(2, call(cb -> pushApi.pushClick("push-9", true, cb, 10, null)).getInt("result"));
        assertEquals("apiPushId is empty", call(cb -> pushApi.pushClick("", true, cb, 10, null)).getString("result"));
    }

    @Test
    public void callsBeforeInitSDKAnswerThatTheUidIsEmpty() throws Exception {
        assertEquals("uid is empty", call(cb -> pushApi.pushShowUsers(cb, 10, null)).getString("result"));
        assertEquals("uid is empty", call(cb -> pushApi.pushCreate(app, null, null, cb, 10, null)).getString("result"));
        assertEquals("uid is empty", call(cb -> pushApi.pushCancle(cb, 10, null)).getString("result"));
        assertEquals("uid is empty", call(cb -> pushApi.pushRemove(cb, 10, null)).getString("result"));
    }

    @Test
    public void initSDKReportsARefusedTokenAnUnreadableReplyAndAnUnreachableServer() throws Exception {
        JSONObject refused = call(cb -> pushApi.initSDK(app, "client-1", "", "udid-1", true, cb, 10));
        assertEquals(0, refused.getInt("apistatus"));
        assertEquals("getToken faild", refused.getString("result"));

        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html>Bad Gateway</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        Constants.serverIpShort = "http://127.0.0.1:" + proxy.getAddress().getPort();
        Answer unreadable = answer(cb -> pushApi.initSDK(app, "client-1", "secret", "udid-1", true, cb, 10));
        proxy.stop(0);
        assertNotNull(unreadable.error);

        // Closing the socket frees its port with nothing listening, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.serverIpShort = "http://127.0.0.1:" + closed.getLocalPort();
        }
        assertNotNull(answer(cb -> pushApi.initSDK(app, "client-1", "secret", "udid-1", true, cb, 10)).error);
    }

    @Test
    public void cancleRequestDropsTheQueuedRequestsOfItsTag() throws Exception {
        initSDK(false);
        Answer dropped = new Answer();
        pushApi.pushShowUsers(dropped, 10, "tag");
        pushApi.cancleRequest("tag");
        call(cb -> pushApi.pushShowUsers(cb, 10, null));
        assertEquals(null, dropped.response);
    }

    /**
     * Broadcasts the registration action with the token as UTF-8 bytes in device_token, then waits
     * until the receiver has stored it.
     */
    private void sendHuaweiToken(String token) throws Exception {
        app.registerReceiver(new HuaweiPushMsgReceiver(), new IntentFilter(HuaweiPushMsgReceiver.ACTION_REGISTRATION));
        app.sendBroadcast(new Intent(HuaweiPushMsgReceiver.ACTION_REGISTRATION)
                .putExtra("device_token", token.getBytes("UTF-8")));
        waitFor(() -> token.equals(HuaweiPushMsgReceiver.token));
    }

    @Test
    public void huaweiTokenIsRegisteredForTheUser() throws Exception {
        String uid = initSDK(false).getString("result");
        sendHuaweiToken("hw-token-1");
        waitFor(() -> !api.registrations(uid).isEmpty());
        assertEquals("hwpush-hw-token-1", api.registrations(uid).get(0).getString("deviceid"));
    }

    @Test
    public void huaweiTokenBeforeInitSDKIsKeptButNotRegistered() throws Exception {
        sendHuaweiToken("hw-token-2");
        String uid = initSDK(false).getString("result");
        assertTrue(api.registrations(uid).isEmpty());
        assertEquals("hw-token-2", HuaweiPushMsgReceiver.token);
    }

    @Test
    public void parseJsonArray2ObjectReadsEachNotice() {
        List<PayLoadMessage> notices = PayLoadMessage.parseJsonArray2Object("[{\"alert\":\"a\",\"appId\":\"3\","
                + "\"apiPushId\":\"p1\",\"badge\":2,\"customDictionary\":{\"k\":\"v\"}},{\"alert\":\"b\",\"sound\":\"s\"}]");
        assertEquals(2, notices.size());
        assertEquals("p1", notices.get(0).apiPushId);
        assertEquals(2, notices.get(0).badge);
        assertEquals("v", notices.get(0).customDictionary.get("k"));
        assertEquals("s", notices.get(1).sound);
        assertEquals("c", PayLoadMessage.parseJson2Object("{\"alert\":\"c\"}").alert);
    }
}
