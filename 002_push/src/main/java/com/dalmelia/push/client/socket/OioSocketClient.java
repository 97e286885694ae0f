/*
 * Keeps one blocking TCP connection to the push server. connect goes through reconn, which checks
 * whether a new connection is needed and whether the network is up, tears down the old connection
 * with close, and queues a ConnectRunnable. That runnable tries up to three times; on success it
 * opens the streams, starts a ReceiveRunnable reader, registers the device and starts the
 * heartbeat. The reader turns incoming frames into Packets for ResponseProcessor, and on exit
 * calls reconn again. The caller, executor and reader threads share the static socket fields and
 * the atomic state, and compareAndSet on that state lets a concurrent close cancel an attempt.
 */
package com.dalmelia.push.client.socket;

import android.net.NetworkInfo;

import com.dalmelia.push.OpenUDIDManager;
import com.dalmelia.push.client.HeartBeat;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.client.codec.WPushUtil;
import com.dalmelia.push.constant.Constants;
import com.dalmelia.push.data.Command;
import com.dalmelia.push.data.NetworkType;
import com.dalmelia.push.data.Packet;
import com.dalmelia.push.handler.ResponseProcessor;
import com.dalmelia.push.util.Log;
import com.dalmelia.push.util.NetworkUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * socket连接服务器<br>
 * 负责连接服务器、接收数据、发送数据、心跳检测<br>
 * Singleton blocking-socket client. A single executor thread makes the connect attempts, and a
 * separate thread reads frames. Each frame is 1 byte version, 1 byte command, a 4-byte big-endian
 * length, then the body.
 */
public class OioSocketClient {

    /**
     * Written by the connect thread and read by the reader and the send methods; close sets all
     * three to null.
     */
    private static volatile Socket client = null;
    private static volatile PushbackInputStream inputStream = null;
    private static volatile OutputStream outputStream = null;

    private static Thread connectThread = null;
    private static Thread receiverThread = null;
    private static ExecutorService executorService;
    public String HOST = "203.0.113.10";
    private int PORT = 2199;

    /**
     * Each state is tested by equality, never as a bit mask.
     */
    private final int STATE_OPEN = 1;
    private final int STATE_CLOSE = 2;
    private final int STATE_CONNECT_START = 4;
    private final int STATE_CONNECT_SUCCESS = 8;
    private final int STATE_CONNECT_FAILED = 16;
    private final int STATE_CONNECT_WAIT = 32;
    private AtomicInteger state = new AtomicInteger(STATE_OPEN);
    private ResponseProcessor processor;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonClassInstance {
        private static final OioSocketClient instance = new OioSocketClient();
    }

    /**
     * 获取到Socket连接客户端对象
     */
    public static OioSocketClient getInstance() {
        return SingletonClassInstance.instance;
    }

    private OioSocketClient() {
        Log.e("OioSocketClient初始化");
        processor = new ResponseProcessor();
        // A single-thread executor runs queued connect attempts one after another, never two at
        // once.
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * 判断是否需要重连
     *
     * @return true 重新连接<br>
     * false 不需连接<br>
     */
    private boolean isNeedConn() {
        // Example: state is SUCCESS but the reader has died, so this returns true and a reconnect
        // goes ahead.
        return state.get() != STATE_CONNECT_SUCCESS || receiverThread == null || !receiverThread.isAlive();
    }

    public void connect() {
        reconn();
    }

    /**
     * 重新连接<br>
     */
    private synchronized void reconn() {
        if (!isNeedConn()) {
            return;
        }
        // Without a connected network only the type NONE is recorded and nothing is queued; a
        // later connect call tries again.
        NetworkInfo info = NetworkUtil.getNetworkInfo(DalmeliaPushManager.context);
        if (info != null && info.isConnected()) {
            NetworkType networkType = NetworkUtil.getNetworkTypeName(info);
            NetworkUtil.setNetworkType(networkType);
            // close leaves the state at CLOSE, which would stop the connect loop at once, so the
            // state is reset to OPEN before queuing.
            close();
            state.set(STATE_OPEN);
            executorService.execute(new ConnectRunnable());
        } else {
            NetworkUtil.setNetworkType(NetworkType.NONE);
        }
    }

    private synchronized void close() {
        try {
            // A second close returns here, so repeated disconnects do nothing.
            if (state.get() == STATE_CLOSE) {
                return;
            }
            // The heartbeat stops first so that no send is made on a socket being torn down.
            HeartBeat.stopTimer();
            try {
                if (client != null) {
                    // Closing the socket makes a read blocked in the reader fail, so the reader
                    // leaves its loop and, being no longer the current reader, ends without
                    // reconnecting.
                    client.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                client = null;
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                outputStream = null;
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                inputStream = null;
            }
            try {
                if (connectThread != null && connectThread.isAlive()) {
                    connectThread.interrupt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                connectThread = null;
            }
            try {
                if (receiverThread != null && receiverThread.isAlive()) {
                    receiverThread.interrupt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                receiverThread = null;
            }
            // CLOSE stops the connect loop and makes its compareAndSet from START fail, so an
            // attempt in progress is dropped.
            state.set(STATE_CLOSE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void disconnect() {
        close();
    }

    /********************* 连接********************/
    private class ConnectRunnable implements Runnable {
        public void run() {
            try {
                int count = 0;
                // Attempts are made from OPEN, FAILED or WAIT, at most 3 times. Each failure waits
                // 6 s, so the worst case is 3 × (15 s + 6 s) = 63 s.
                while (state.get() != STATE_CLOSE && state.get() != STATE_CONNECT_START && state.get() != STATE_CONNECT_SUCCESS) {
                    // Example: after three failures count is 3 and the runnable ends; only a new
                    // reconn call queues another one.
                    if (count >= 3) {
                        return;
                    }
                    count++;
                    try {
                        // The state is set before the blocking connect, so a close during the
                        // connect shows up as a changed state.
                        state.set(STATE_CONNECT_START);
                        Log.v("STATE_CONNECT_START");
                        Socket socket = new Socket();
                        client = socket;
                        Log.v(HOST + ":" + PORT);
                        socket.connect(new InetSocketAddress(HOST, PORT), 15 * 1000);
                        // A close() meanwhile has moved the state on: this attempt is then dropped.
                        if (!state.compareAndSet(STATE_CONNECT_START, STATE_CONNECT_SUCCESS)) {
                            socket.close();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The state moved away from START because of a close, so this attempt
                        // stops instead of retrying.
                        if (!state.compareAndSet(STATE_CONNECT_START, STATE_CONNECT_FAILED)) {
                            return;
                        }
                    }
                    if (state.get() == STATE_CONNECT_SUCCESS) {
                        Log.v("连接成功");
                        try {
                            outputStream = client.getOutputStream();
                            // Room for a whole header, which goes back while its body is on its way.
                            inputStream = new PushbackInputStream(client.getInputStream(), 6);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // The reader starts before registration is sent, so the server's reply is
                        // read.
                        receiverThread = new Thread(new ReceiveRunnable());
                        receiverThread.start();
                        sendRegist();
                        // Both values are 4 × 60 = 240.
                        HeartBeat.startTimer(4 * 60, 4 * 60);
                        Log.v("启动心跳");
                        return;
                    } else {
                        Log.v("等待连接");
                        // WAIT is not one of the loop's exit states, so after the sleep the loop
                        // makes the next attempt.
                        state.compareAndSet(STATE_CONNECT_FAILED, STATE_CONNECT_WAIT);
                        // If the network is gone there is no retry and no sleep.
                        if (NetworkUtil.isNetworkAvailable()) {
                            try {
                                Thread.sleep(6 * 1000);
                            } catch (InterruptedException e) {
                                // An interrupt during the wait ends all remaining attempts.
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /********************* 接收数据线程 ********************/

    private class ReceiveRunnable implements Runnable {

        public void run() {
            // The stream of this reader's own connection: a reader that outlives it then fails on
            // the closed stream, and never reads the next connection's beside its reader.
            PushbackInputStream inputStream = OioSocketClient.inputStream;
            try {
                while (true) {
                    // available counts the bytes readable without blocking, including any that
                    // were pushed back.
                    int re = inputStream.available();
                    if (re > 0) {
                        // Fewer than 6 bytes cannot hold a header, so the loop polls again until
                        // they arrive.
                        if (re < 6) {
                            continue;
                        }
                        byte[] head = new byte[6];
                        inputStream.read(head);
                        ByteBuffer header = ByteBuffer.wrap(head);
                        byte version = header.get(0);
                        byte cmd = header.get(1);
                        // ByteBuffer reads big-endian by default: for example, bytes 00 00 01 00
                        // at offsets 2 to 5 give 256.
                        int length = header.getInt(2);
                        Log.i("version:" + version + ",cmd:" + cmd + ",length:" + length);
                        if (length < 0) {
                            throw new IOException("invalid packet length: " + length);
                        }
                        //消息尚未接收完整，将header退回输入流
                        if (re - 6 < length) {
                            inputStream.unread(head);
                            continue;
                        }
                        byte body[] = new byte[length];
                        inputStream.read(body);
                        Packet packet = new Packet(version, cmd, length, body);
                        processor.process(packet);

                    } else {
                        // With nothing buffered, read blocks until a byte arrives; that byte goes
                        // back, and -1 means end of stream.
                        int by = inputStream.read();
                        if (by >= 0) {
                            inputStream.unread(by);
                            continue;
                        }
                        break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every way out of the loop leads here: end of stream, a bad length, or an exception.
            // A reader that close() has let go of ends quietly, so a disconnect stays.
            synchronized (OioSocketClient.this) {
                if (receiverThread != Thread.currentThread()) {
                    return;
                }
                // Clearing the field makes isNeedConn return true, so the reconn that follows
                // starts a new connection.
                receiverThread = null;
                reconn();
            }
            return;
        }
    }

    private void sendSocket(byte command, String content, String callId) {
        try {
            Log.i("======" + content + "  " + callId + "=========");
            byte[] body = WPushUtil.generateRequestEntity(callId, 0, content);
            int length = body.length;
            // Example: a 10-byte body gives a 16-byte frame with version 1, the command, the
            // length 10, then the body.
            ByteBuffer buffer = ByteBuffer.allocate(6 + length);
            buffer.put((byte) 1);
            buffer.put(command);
            buffer.putInt(length);
            buffer.put(body);
            buffer.flip();
            // array() returns the whole backing array, which is exactly 6 + length bytes because
            // allocate sized it that way.
            outputStream.write(buffer.array());
            Log.i("=============发送完成===========");
        } catch (Exception e) {

        }
    }

    public void sendHeartBeat() {
        // No content and callback id "HeartBeat".
        sendSocket(Command.HEARTBEAT, null, "HeartBeat");
    }

    public void sendRegist() {
        // Registers the device as "android-" plus its OpenUDID.
        sendSocket(Command.REGIST, Constants.Android + OpenUDIDManager.getOpenUDID(), "Regist");
    }

}
