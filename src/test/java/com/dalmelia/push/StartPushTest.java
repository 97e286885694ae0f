/*
 * Robolectric tests of startPush and of restarts of DalmeliaPushService. After initSDK, startPush
 * must open a channel that delivers notices. A service that is killed and started again, with a
 * null intent as a sticky restart or with the ALARM_RESTART_SERVICE extra, must register with the
 * host and online state that the last start used.
 */
package com.dalmelia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalmelia.push.service.DalmeliaPushService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import stubs.PushServerStub;

@RunWith(RobolectricTestRunner.class)
public class StartPushTest extends PushTestSupport {

    @Test
    public void startPushAfterInitSDKDeliversNotices() throws Exception {
        NoticeReceiver receiver = receive("5");
        JSONObject token = initSDK(false);

        // Without connect, startPush uses the push host set in Constants by the setup, the default
        // PushServerStub.
        assertTrue(YouyunInstance.getInstance().startPush(app, false, true));
        startRequestedService();
        String device = push.awaitRegists(1, 20000);
        assertNotNull(device);

        push.send(device, notice("5", "push-1", "hi " + token.getString("result"), "k", "v"));
        waitFor(() -> receiver.notices.size() == 1);
        assertEquals("push-1", receiver.notices.get(0).apiPushId);
    }

    /**
     * Kills the service, then brings it back as a sticky restart (null intent) and as the alarm
     * does; each must register again with the stand-in the last start pointed at.
     */
    private void restartsRegisterAgainWith(PushServerStub expected, PushServerStub other, int otherRegists,
            ServiceController<DalmeliaPushService> service) throws Exception {
        // expected counts registrations 1, 2 and 3 over the first start and the two restarts.
        assertNotNull(expected.awaitRegists(1, 20000));
        kill(service);
        service = startService(null);
        assertNotNull(expected.awaitRegists(2, 20000));
        kill(service);
        service = startService(new Intent("me.dalmelia.PushService.BIND").putExtra("ALARM_RESTART_SERVICE", true));
        assertNotNull(expected.awaitRegists(3, 20000));
        // otherRegists is what other had already seen; one more within 10 ms would mean a restart
        // reached the wrong host.
        assertEquals(null, other.awaitRegists(otherRegists + 1, 10));
        kill(service);
    }

    @Test
    public void aRestartComesBackToTheHostTheLastStartGave() throws Exception {
        try (PushServerStub host = new PushServerStub("127.0.0.2")) {
            DalmeliaPush.connect(app, "127.0.0.2", false);
            restartsRegisterAgainWith(host, push, 0, startRequestedService());
        }
    }

    @Test
    public void aRestartComesBackOnlineOrNotAsTheLastStartWas() throws Exception {
        try (PushServerStub host = new PushServerStub("127.0.0.2")) {
            DalmeliaPush.connect(app, "127.0.0.2", false);
            ServiceController<DalmeliaPushService> service = startRequestedService();
            assertNotNull(host.awaitRegists(1, 20000));
            kill(service);

            initSDK(false);
            YouyunInstance.getInstance().startPush(app, false, false);
            restartsRegisterAgainWith(push, host, 1, startRequestedService());
        }
    }
}
