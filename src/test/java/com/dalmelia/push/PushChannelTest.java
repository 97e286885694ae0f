/*
 * Robolectric tests of the socket channel, from connect to delivery. Most tests connect
 * DalmeliaPush to PushServerStub, run DalmeliaPushService from the intent the library started, and
 * wait for the device to register. They then check which receiver gets each notice, that a lost
 * network or a dropped socket leads to a new registration, that disconnect ends the channel, and
 * that delivered notices are uploaded and leave LogDbManager's table. Every wait goes through
 * waitFor, which runs the main looper so that broadcasts get delivered.
 */
package com.dalmelia.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.data.Command;
import com.dalmelia.push.data.PayLoadMessage;
import com.dalmelia.push.logcollect.LogDbManager;
import com.dalmelia.push.service.DalmeliaPushService;

import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.PushServerStub;

@RunWith(RobolectricTestRunner.class)
public class PushChannelTest extends PushTestSupport {

    /**
     * Device id from the first registration; connect sets it, and notices are addressed to it.
     */
    private String device;

    /**
     * Creates and binds the service from the intent the library asked Android to start, then waits
     * up to 20 s for one registration whose id starts with android-.
     */
    private ServiceController<DalmeliaPushService> connect() throws Exception {
        assertTrue(DalmeliaPush.connect(app, "127.0.0.1", true));
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<DalmeliaPushService> service = startService(started);
        assertNotNull("the service hands DalmeliaPush its binder", service.get().onBind(started));
        device = push.awaitRegists(1, 20000);
        assertTrue(device, device.startsWith("android-"));
        return service;
    }

    /**
     * msgId of each event ApiServerStub received, in order, used to tell which pushes were
     * uploaded.
     */
    private List<String> uploadedPushIds() {
        return api.events().stream().map(event -> event.optString("msgId")).collect(Collectors.toList());
    }

    @Test
    public void noticesReachTheReceiverOfTheirApp() throws Exception {
        NoticeReceiver first = receive("7");
        NoticeReceiver second = receive("8");
        connect();

        push.send(device, notice("7", "push-1", "hello", "page", "news"));
        push.send(device, notice("8", "push-2", "again", "id", "42"));
        waitFor(() -> first.notices.size() == 1 && second.notices.size() == 1);

        PayLoadMessage message = first.notices.get(0);
        assertEquals("hello", message.alert);
        assertEquals("ding", message.sound);
        assertEquals(3, message.badge);
        assertEquals("7", message.appId);
        assertEquals("push-1", message.apiPushId);
        assertEquals("news", message.customDictionary.get("page"));
        assertEquals("8", second.notices.get(0).appId);
        assertEquals("push-2", second.notices.get(0).apiPushId);
        assertEquals("42", second.notices.get(0).customDictionary.get("id"));
        Intent broadcast = shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "me.dalmelia.push.action.7".equals(sent.getAction())).findFirst().get();
        assertEquals("only the app's own receivers get it", app.getPackageName(), broadcast.getPackage());
    }

    @Test
    public void anAppIdThatIsEmptyOrHoldsADashGoesToAppOne() throws Exception {
        NoticeReceiver receiver = receive("1");
        connect();

        push.sendLine(device + "||push-3|plain");
        push.sendLine(device + "|a-b|push-4|dashed|k=v");
        waitFor(() -> receiver.notices.size() == 2);
        assertEquals("v", receiver.notices.get(1).customDictionary.get("k"));
    }

    @Test
    public void aLostNetworkClosesTheSocketAndItsReturnRegistersAgain() throws Exception {
        connect();

        // Clearing the active network and broadcasting a null NetworkInfo must make the client
        // close its socket, which the server sees as zero connections.
        setNetwork(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, (NetworkInfo) null));
        waitFor(() -> push.awaitConnections(0, 10));

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The network is made active before the broadcast; a second registration with the same
        // device id and one live connection must follow.
        setNetwork(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        waitFor(() -> device.equals(push.awaitRegists(2, 10)));
        assertTrue(push.awaitConnections(1, 5000));
    }

    @Test
    public void aConnectionTheServerDropsRegistersAgain() throws Exception {
        connect();
        // Closing the server drops the socket from its side; a new PushServerStub on the freed
        // port must then see the device register again.
        push.close();
        waitFor(() -> { // the port is free once the closed stand-in's accept has returned
            try {
                push = new PushServerStub();
                return true;
            } catch (BindException e) {
                return false;
            }
        });
        assertEquals(device, push.awaitRegists(1, 20000));
    }

    @Test
    public void disconnectStopsTheServiceWhichClosesTheSocket() throws Exception {
        ServiceController<DalmeliaPushService> service = connect();

        // disconnect must ask Android to stop the service; after the test destroys it, the server
        // must lose the connection and see no second registration within 1 s.
        DalmeliaPush.disconnect(app);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals("me.dalmelia.PushService.BIND", stopped.getAction());
        kill(service);
        assertTrue(push.awaitConnections(0, 10000));
        assertNull("the disconnect stays", push.awaitRegists(2, 1000));
    }

    @Test
    public void aNoticeWhoseBodyComesAfterItsHeaderStillArrives() throws Exception {
        NoticeReceiver receiver = receive("7");
        try (ServerSocket server = new ServerSocket()) {
            server.bind(new InetSocketAddress("127.0.0.2", PushServerStub.PORT));
            assertTrue(DalmeliaPush.connect(app, "127.0.0.2", true));
            startService(shadowOf(app).getNextStartedService());
            try (Socket socket = server.accept()) {
                byte[] body = notice("7", "push-8", "late", "k", "v").toByteArray();
                OutputStream out = socket.getOutputStream();
                out.write(ByteBuffer.allocate(7).put((byte) 1).put(Command.PAYLOAD).putInt(body.length).put(body[0]).array());
                Thread.sleep(300);
                out.write(body, 1, body.length - 1);
                waitFor(() -> receiver.notices.size() == 1);
            }
        }
        assertEquals("late", receiver.notices.get(0).alert);
    }

    @Test
    public void eachNoticeIsUploadedToTheLogServerAndLeavesTheTable() throws Exception {
        NoticeReceiver receiver = receive("7");
        connect();

        push.send(device, notice("7", "push-5", "one", "k", "v"));
        waitFor(() -> receiver.notices.size() == 1 && uploadedPushIds().contains("push-5"));
        push.send(device, notice("7", "push-6", "two", "k", "v"));
        waitFor(() -> uploadedPushIds().contains("push-6") && LogDbManager.getInstance().getLogCount() == 0);

        JSONObject event = api.events().get(api.events().size() - 1);
        assertEquals(7, event.getInt("appId"));
        assertEquals(1, event.getInt("msgType"));
        assertEquals(4, event.getInt("msgConvert"));
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - event.getLong("receiveDate")) < 60);
    }

    @Test
    public void withTheLogServerDownTheRowsStay() throws Exception {
        NoticeReceiver receiver = receive("7");
        connect();
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        Constants.logServerIp = Constants.testLogServerIp = "http://127.0.0.1:" + port;
        int before = LogDbManager.getInstance().getLogCount();

        push.send(device, notice("7", "push-7", "lost", "k", "v"));
        waitFor(() -> receiver.notices.size() == 1);
        // No event marks a failed upload, so the test spends 1.5 s running the looper before it
        // counts rows.
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(before + 1, LogDbManager.getInstance().getLogCount());
    }
}
