/*
 * Stand-in for the push server, which can't be had: a small TCP server on 127.0.0.1:2199 that
 * speaks the client's frame (1 byte version, 1 byte command, a 4-byte big-endian length, then the
 * body). It records the device id each Regist names, answers Regist and HeartBeat with a packet of
 * the same command, and sends a PayLoad to a registered device for each line typed on its standard
 * input and for each call of send.
 */
package stubs;

import com.dalmelia.push.client.codec.WPushUtil;
import com.dalmelia.push.data.Command;
import com.dalmelia.push.protocol.DalmeliaPushProtos.PayLoad;
import com.dalmelia.push.protocol.DalmeliaPushProtos.WpnsPacket;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushServerStub implements Closeable {

    public static final int PORT = 2199;

    private final ServerSocket serverSocket = new ServerSocket();
    private final Map<String, Socket> devices = new ConcurrentHashMap<String, Socket>();
    private final List<String> regists = new ArrayList<String>();
    private final List<Socket> connections = new ArrayList<Socket>();

    public PushServerStub() throws IOException {
        this("127.0.0.1");
    }

    /**
     * Listens on another loopback address, such as 127.0.0.2, beside the one on 127.0.0.1.
     */
    public PushServerStub(String host) throws IOException {
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(host), PORT));
        startThread(this::acceptLoop);
    }

    private static void startThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                synchronized (this) {
                    // An accept that returns after close() hands in a connection close() did not see.
                    if (serverSocket.isClosed()) {
                        socket.close();
                        return;
                    }
                    connections.add(socket);
                }
                startThread(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                in.readByte();
                byte command = in.readByte();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                WpnsPacket packet = WpnsPacket.parseFrom(body);
                if (command == Command.REGIST) {
                    devices.put(packet.getContent(), socket);
                    synchronized (this) {
                        regists.add(packet.getContent());
                        System.out.println("registered " + packet.getContent());
                        notifyAll();
                    }
                }
                if (command == Command.REGIST || command == Command.HEARTBEAT) {
                    write(socket, command, WPushUtil.generateRequestEntity(packet.getCallbackId(), 200, packet.getContent()));
                }
            }
        } catch (IOException e) {
            // The client went away or the stand-in closed.
        }
        synchronized (this) {
            devices.values().remove(socket);
            connections.remove(socket);
            notifyAll();
        }
    }

    private static void write(Socket socket, byte command, byte[] body) throws IOException {
        ByteBuffer frame = ByteBuffer.allocate(6 + body.length);
        frame.put((byte) 1).put(command).putInt(body.length).put(body);
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(frame.array());
            out.flush();
        }
    }

    /**
     * Sends the notice to the device that registered under this id.
     */
    public void send(String device, PayLoad payLoad) throws IOException {
        Socket socket = devices.get(device);
        if (socket == null) {
            throw new IOException("no device registered as " + device);
        }
        write(socket, Command.PAYLOAD, payLoad.toByteArray());
    }

    /**
     * A line is device|appId|apiPushId|alert, then optionally |key=value,key=value for the custom
     * keys.
     */
    public void sendLine(String line) throws IOException {
        String[] fields = line.split("\\|", 5);
        if (fields.length < 4) {
            throw new IOException("a line is device|appId|apiPushId|alert[|key=value,...]");
        }
        PayLoad.Builder payLoad = PayLoad.newBuilder().setAppId(fields[1]).setApiPushId(fields[2])
                .setAlert(fields[3]);
        if (fields.length == 5) {
            for (String pair : fields[4].split(",")) {
                String[] keyValue = pair.split("=", 2);
                payLoad.addCustomDictionary(PayLoad.CustomDictionary.newBuilder().setKey(keyValue[0])
                        .setValue(keyValue.length > 1 ? keyValue[1] : ""));
            }
        }
        send(fields[0], payLoad.build());
    }

    /**
     * Waits until count Regist packets have come in, and gives the device id of the last one.
     */
    public synchronized String awaitRegists(int count, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (regists.size() < count && System.currentTimeMillis() < deadline) {
            wait(Math.max(1, deadline - System.currentTimeMillis()));
        }
        return regists.size() < count ? null : regists.get(count - 1);
    }

    /**
     * Waits until this many clients are connected, and tells whether they are.
     */
    public synchronized boolean awaitConnections(int count, long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (connections.size() != count && System.currentTimeMillis() < deadline) {
            wait(Math.max(1, deadline - System.currentTimeMillis()));
        }
        return connections.size() == count;
    }

    @Override
    public synchronized void close() throws IOException {
        serverSocket.close();
        for (Socket socket : connections) {
            socket.close();
        }
    }

    /**
     * Starts the push stand-in and the API and log stand-in (its port the first argument, 18080
     * when none), then sends a notice for each line typed.
     */
    public static void main(String[] args) throws IOException {
        int apiPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        PushServerStub push = new PushServerStub();
        ApiServerStub api = new ApiServerStub(apiPort);
        System.out.println("push stand-in on 127.0.0.1:" + PORT + ", API and log stand-in on http://127.0.0.1:"
                + api.port());
        System.out.println("type device|appId|apiPushId|alert[|key=value,...] to send a notice");
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            try {
                if (!line.trim().isEmpty()) {
                    push.sendLine(line.trim());
                    System.out.println("sent");
                }
            } catch (IOException e) {
                System.out.println(e.getMessage());
            }
        }
        push.close();
        api.close();
    }
}
