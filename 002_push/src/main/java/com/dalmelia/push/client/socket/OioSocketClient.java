package com.dalmelia.push.client.socket;

import android.net.NetworkInfo;

import com.dalmelia.push.OpenUDIDManager;
import com.dalmelia.push.client.HeartBeat;
import com.dalmelia.push.client.DalmeliaPushManager;
import com.dalmelia.push.client.codec.WPushUtil;
import com.dalmelia.push.constant.Constants;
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
 *
 */
public class OioSocketClient {

    private static volatile Socket client = null;
    private static volatile PushbackInputStream inputStream = null;
    private static volatile OutputStream outputStream = null;

    private static Thread connectThread = null;
    private static Thread receiverThread = null;
    private static ExecutorService executorService;
    public String HOST = "203.0.113.10";
    private int PORT = 2199;
    private final int STATE_OPEN = 1;
    private final int STATE_CLOSE = 2;
    private final int STATE_CONNECT_START = 4;
    private final int STATE_CONNECT_SUCCESS = 8;
    private final int STATE_CONNECT_FAILED = 16;
    private final int STATE_CONNECT_WAIT = 32;
    private AtomicInteger state = new AtomicInteger(STATE_OPEN);
    private ResponseProcessor processor;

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
        executorService = Executors.newSingleThreadExecutor();
    }

    /**
     * 判断是否需要重连
     *
     * @return true 重新连接<br>
     * false 不需连接<br>
     */
    private boolean isNeedConn() {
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
        NetworkInfo info = NetworkUtil.getNetworkInfo(DalmeliaPushManager.context);
        if (info != null && info.isConnected()) {
            NetworkType networkType = NetworkUtil.getNetworkTypeName(info);
            NetworkUtil.setNetworkType(networkType);
            close();
            state.set(STATE_OPEN);
            executorService.execute(new ConnectRunnable());
        } else {
            NetworkUtil.setNetworkType(NetworkType.NONE);
        }
    }

    private synchronized void close() {
        try {
            if (state.get() == STATE_CLOSE) {
                return;
            }
            HeartBeat.stopTimer();
            try {
                if (client != null) {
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
                while (state.get() != STATE_CLOSE && state.get() != STATE_CONNECT_START && state.get() != STATE_CONNECT_SUCCESS) {
                    if (count >= 3) {
                        return;
                    }
                    count++;
                    try {
                        state.set(STATE_CONNECT_START);
                        Log.v("STATE_CONNECT_START");
                        client = new Socket();
                        Log.v(HOST + ":" + PORT);
                        client.connect(new InetSocketAddress(HOST, PORT), 15 * 1000);
                        state.set(STATE_CONNECT_SUCCESS);
                    } catch (java.lang.Exception e) {
                        e.printStackTrace();
                        state.set(STATE_CONNECT_FAILED);
                    }
                    if (state.get() == STATE_CONNECT_SUCCESS) {
                        Log.v("连接成功");
                        try {
                            outputStream = client.getOutputStream();
                            inputStream = new PushbackInputStream(client.getInputStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        receiverThread = new Thread(new ReceiveRunnable());
                        receiverThread.start();
                        sendRegist();
                        HeartBeat.startTimer(4 * 60, 4 * 60);
                        Log.v("启动心跳");
                        return;
                    } else {
                        Log.v("等待连接");
                        state.set(STATE_CONNECT_WAIT);
                        if (NetworkUtil.isNetworkAvailable()) {
                            try {
                                Thread.sleep(6 * 1000);
                            } catch (InterruptedException e) {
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
            try {
                while (true) {
                    int re = inputStream.available();
                    if (re > 0) {
                        if (re < 6) {
                            continue;
                        }
                        byte[] head = new byte[6];
                        inputStream.read(head);
                        ByteBuffer header = ByteBuffer.wrap(head);
                        byte version = header.get(0);
                        byte cmd = header.get(1);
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
            reconn();
            return;
        }
    }

    private void sendSocket(byte command, String content, String callId) {
        try {
            Log.i("======" + content + "  " + callId + "=========");
            byte[] body = WPushUtil.generateRequestEntity(callId, 0, content);
            int length = body.length;
            ByteBuffer buffer = ByteBuffer.allocate(6 + length);
            buffer.put((byte) 1);
            buffer.put(command);
            buffer.putInt(length);
            buffer.put(body);
            buffer.flip();
            outputStream.write(buffer.array());
            Log.i("=============发送完成===========");
        } catch (Exception e) {

        }
    }

    public void sendHeartBeat() {
        sendSocket((byte) 0x01, null, "HeartBeat");
    }

    public void sendRegist() {
        sendSocket((byte) 10, Constants.Android + OpenUDIDManager.getOpenUDID(), "Regist");
    }

}
