/*
 * Keeps one WebSocket to the server alive and turns its binary frames into IMData for a single
 * SocketConnectCallBack. A connection counts as established only when the server's init frame
 * (type 1) arrives, and that frame supplies the heartbeat period, heartbeat timeout and heartbeat
 * retry limit. A Timer task sends heartbeats, and each one arms a Handler timeout that resends and
 * finally disconnects if no matching reply (type 4) comes. Failed connects and unexpected closes
 * are retried by building a new socket, up to the count passed to connect. Acknowledgements (type
 * 3) and every other frame type go to the callback.
 */
package com.garmebex.imsdk.core;

import android.os.Handler;
import android.util.Log;

import com.cj.im.proto.IMDataProto;
import com.garmebex.imsdk.beans.message.HeartBeatMessage;
import com.garmebex.imsdk.utils.LogUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SocketConnect {
    /**
     * Replaced on each connect and retry; the old socket has its listeners cleared first, so its
     * late events no longer reach ConnectListener.
     */
    private WebSocket mSocket;
    private String url;
    /**
     * Null until connect runs; only the init frame and a matching heartbeat reply set
     * CONNECT_SUCCESS, the one status in which sendMessage writes.
     */
    private SocketStatus mStatus;
    /**
     * Retries used since the last connect call or init frame; both reset it to 0.
     */
    private int retryTime;
    private int retryMaxTime = 3;
    private int timeOut;
    private SocketConnectCallBack connectCallBack;
    private static final int MESSAGE_CODE_HEARTBEAT = 100;
    private Timer timer;
    private IMDataProto.IMData.InitData initData;
    private WebSocketAdapter mListener = new ConnectListener();
    private HeartBeatMessage heartBeatMessage = new HeartBeatMessage();
    /**
     * Created with no Looper argument, so it posts to the thread that built this object.
     * TimeOutRunnable runs there while heartbeats run on the Timer thread and frames arrive on
     * socket threads; the heartbeat reply path and TimeOutRunnable change timer and timerRunning
     * under the object lock.
     */
    private final Handler handler = new Handler();
    private Runnable timeOutRunnable = new TimeOutRunnable();

    /**
     * False once TimeOutRunnable has stopped the heartbeat timer; a matching heartbeat reply then
     * starts a new one.
     */
    private boolean timerRunning = false;

    protected SocketConnect() {
    }

    public void connect(String url, int timeOut, int maxTimes, SocketConnectCallBack connectCallBack) {
        retryMaxTime = maxTimes;
        this.url = url;
        this.timeOut = timeOut;
        // Each connect call gets the full retry budget again.
        retryTime = 0;
        this.connectCallBack = connectCallBack;
        try {
            // The old socket's listeners are cleared before it is closed, so its disconnect does
            // not enter the retry logic in onDisconnected.
            if (mSocket != null) {
                stopHeartbeat();
                mSocket.clearListeners();
                mSocket.disconnect();
                mSocket.flush();
            }
            mSocket = new WebSocketFactory()
                    .createSocket(url, timeOut)
                    .setFrameQueueSize(5)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(mListener)
                    .connectAsynchronously();
            // connectAsynchronously returns at once and the outcome arrives later through
            // ConnectListener.
            mStatus = SocketStatus.CONNECTING;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean sendMessage(IMDataProto.IMData imData) {
        // In every other status nothing is written and false is returned, including CONNECT_RETRY
        // while heartbeats are being retried.
        if (mStatus == SocketStatus.CONNECT_SUCCESS) {
            mSocket.sendBinary(imData.toByteArray());
            return true;
        }
        return false;
    }

    public void disconnect() {
        // Set before closing so onDisconnected sees DISCONNECTED and reports a plain disconnect
        // instead of reconnecting.
        mStatus = SocketStatus.DISCONNECTED;
        mSocket.disconnect();
        if (timer != null) {
            timer.cancel();
        }
        timerRunning = false;
    }

    /**
     * Stops the heartbeat timer and drops a pending heartbeat timeout, so neither outlives the
     * socket they were started for.
     */
    private void stopHeartbeat() {
        if (timer != null) {
            timer.cancel();
        }
        timerRunning = false;
        handler.removeCallbacks(timeOutRunnable);
    }

    /**
     * Read from the last init frame, so it has a value only after the server has sent one.
     */
    public int getReconnectMaxNum() {
        return initData.getReconnectMaxNum();
    }

    public interface SocketConnectCallBack {
        void connectSuccess();

        void onReconnected(int retryNum);

        void disConnected();

        void getMessage(IMDataProto.IMData imData);

        void connectError();
    }

    public enum SocketStatus {
        CONNECT_SUCCESS,
        CONNECT_FAIL,
        CONNECTING,
        CONNECT_RETRY,
        DISCONNECTED;
    }

    private class ConnectListener extends WebSocketAdapter {
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            Log.e("TAG", "onConnected");
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);

            //当重连次数小于最大次数的时候，直接retry
            if (retryTime < retryMaxTime) {
                // Worked case with the 3 passed by ServiceConnectCore: failures one to three call
                // onReconnected(1), (2) and (3), each with a new socket; the fourth failure finds
                // retryTime 3, not below 3, and reports connectError.
                retryTime++;
                mSocket.clearListeners();
                mSocket.disconnect();
                mSocket.flush();
                mSocket = new WebSocketFactory()
                        .createSocket(url, timeOut)
                        .setFrameQueueSize(5)
                        .setMissingCloseFrameAllowed(false)
                        .addListener(mListener)
                        .connectAsynchronously();
                mStatus = SocketStatus.CONNECT_RETRY;
                if (connectCallBack != null) {
                    connectCallBack.onReconnected(retryTime);
                }
                return;
            } else {
                //否则是重试失败
                mStatus = SocketStatus.CONNECT_FAIL;
                if (connectCallBack != null) {
                    connectCallBack.connectError();
                }
            }
            Log.e("TAG", "onConnectError");

        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);

            // A close the server started is final: it is reported as disConnected with no retry.
            if (!closedByServer) {//非服务端断开
                if (mStatus == SocketStatus.DISCONNECTED) {//主动断开后清理
                    mStatus = SocketStatus.DISCONNECTED;
                    if (connectCallBack != null) {
                        connectCallBack.disConnected();
                    }
                } else {//连接异常跳转
                    // A reconnect is started only if the socket is closed and retries remain. Any
                    // pending heartbeat timeout and the heartbeat timer are stopped first.
                    if (mSocket != null && !mSocket.isOpen() && retryTime < retryMaxTime) {
                        // Shares retryTime with onConnectError, so a drop followed by failed
                        // reconnects still stops after retryMaxTime attempts; the count returns to
                        // 0 only with an init frame.
                        retryTime++;
                        stopHeartbeat();
                        mSocket.clearListeners();
                        mSocket.disconnect();
                        mSocket.flush();
                        mSocket = new WebSocketFactory()
                                .createSocket(url, timeOut)
                                .setFrameQueueSize(5)
                                .setMissingCloseFrameAllowed(false)
                                .addListener(mListener)
                                .connectAsynchronously();
                        mStatus = SocketStatus.CONNECT_RETRY;
                        if (connectCallBack != null) {
                            connectCallBack.onReconnected(retryTime);
                        }
                        Log.e("TAG", "RetryConnect");
                        return;
                    } else {
                        // Reached when retries are used up or the socket still reports open; later
                        // sends are refused in this status.
                        mStatus = SocketStatus.DISCONNECTED;
                        if (connectCallBack != null) {
                            connectCallBack.disConnected();
                        }
                    }

                }
            } else {//服务端断开
                mStatus = SocketStatus.DISCONNECTED;
                if (connectCallBack != null) {
                    connectCallBack.disConnected();
                }
            }

            // Reached only on the paths that do not reconnect, since the retry branch returns
            // early; it cancels a heartbeat timeout still waiting on the Handler.
            handler.removeCallbacks(timeOutRunnable);
            Log.e("TAG", "onDisconnected closedByServer " + closedByServer);
        }

        @Override
        public void onBinaryMessage(WebSocket websocket, byte[] binary) throws Exception {
            super.onBinaryMessage(websocket, binary);
            // parseFrom throws on bytes that are not an IMData frame, and the exception leaves
            // this method uncaught.
            IMDataProto.IMData imData = IMDataProto.IMData.parseFrom(binary);
            if (imData.getType() == 1 && imData.getInitData() != null) {
                mStatus = SocketStatus.CONNECT_SUCCESS;
                // A fresh session restores the full retry budget for later drops.
                retryTime = 0;
                if (connectCallBack != null) {
                    connectCallBack.connectSuccess();
                }
                Log.e("TAG", "connectSuccess");
                //连接成功相关
                initData = imData.getInitData();
                if (initData.getHeartbeatMS() < initData.getReconnectMS()) {
                    LogUtils.e("serviceError heartBeatMS is sort that reconnectMs");
                }
                // A cancelled Timer cannot schedule again, so a new one is made; the first
                // heartbeat goes out at once and then every heartbeatMS.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new HeartBeatTimerTask(), 0, initData.getHeartbeatMS());
                timerRunning = true;
                handler.sendEmptyMessageDelayed(MESSAGE_CODE_HEARTBEAT, initData.getHeartbeatMS());
            } else if (imData.getType() == 4) {//心跳返回
                //判断是否是当前心跳的返回
                if (imData.getTimestamp() == heartBeatMessage.timestamp) {
                    // Only a reply with the current heartbeat's timestamp counts. The waiting
                    // timeout is cancelled, and if TimeOutRunnable had stopped the timer, a new
                    // Timer is built, since the cancelled one cannot be reused.
                    handler.removeCallbacks(timeOutRunnable);
                    mStatus = SocketStatus.CONNECT_SUCCESS;
                    synchronized (SocketConnect.this) {
                        if (!timerRunning) {
                            timer.purge();
                            timer = new Timer();
                            timer.schedule(new HeartBeatTimerTask(), 0, initData.getHeartbeatMS());
                            timerRunning = true;
                        }
                    }
                }

            } else if (imData.getType() == 3) {//消息确认收到的情况
                if (connectCallBack != null) {
                    connectCallBack.getMessage(imData);
                }
            } else if (connectCallBack != null) {
                // Every other type, chat data included, reaches the callback unchanged.
                connectCallBack.getMessage(imData);
            }
            Log.e("TAG", "onBinaryMessage " + imData.getType());

        }
    }

    private class TimeOutRunnable implements Runnable {

        @Override
        public void run() {
            // Worked case with reconnectMaxNum 3 and timeoutMS T: the heartbeat sent at 0 gets no
            // reply; at T, 2T and 3T the count goes to 1, 2 and 3 and the heartbeat is resent; at
            // 4T the count 3 is not below 3 and disconnect() ends the session.
            if (heartBeatMessage.getErrorTime() < initData.getReconnectMaxNum()) {
                synchronized (SocketConnect.this) {
                    timerRunning = false;
                    timer.cancel();
                }
                heartBeatMessage.setErrorTime(heartBeatMessage.getErrorTime() + 1);
                mStatus = SocketStatus.CONNECT_RETRY;
                // Written through the socket directly because sendMessage refuses to write once
                // the status is CONNECT_RETRY, as set just above.
                mSocket.sendBinary(heartBeatMessage.getData().toByteArray());
                handler.postDelayed(timeOutRunnable, initData.getTimeoutMS());
            } else {
                // Ends the session rather than reconnecting; the callback then receives
                // disConnected.
                disconnect();
            }
        }
    }


    private class HeartBeatTimerTask extends TimerTask {

        @Override
        public void run() {
            // Each scheduled heartbeat starts from a zero error count. If the status is not
            // CONNECT_SUCCESS, sendMessage skips the heartbeat, but the timeout is still armed.
            heartBeatMessage.setErrorTime(0);
            sendMessage(heartBeatMessage.getData());
            handler.postDelayed(timeOutRunnable, initData.getTimeoutMS());
        }
    }


}
