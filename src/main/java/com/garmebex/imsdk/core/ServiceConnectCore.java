/*
 * Runs the messaging session on top of SocketConnect: a single shared core holds the address,
 * token and timeout, opens the socket and tracks each outgoing message until it is acknowledged or
 * failed. sendMessage stores a message at status 2 and keeps the sent object in sending. The
 * socket listener then sets acknowledged rows to 4. Disconnects, connect errors and a 30-second
 * timer set the rest to 5, each time reporting through the message's send callback and writing the
 * rows back. Incoming chat messages are saved with the current token and posted on the default
 * EventBus, and static helpers forward unread, history and session requests to RequestHelper.
 */
package com.garmebex.imsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.cj.im.proto.IMDataProto;
import com.garmebex.imsdk.beans.MessageHistoryBean;
import com.garmebex.imsdk.beans.MessageSessionBean;
import com.garmebex.imsdk.beans.PagerBean;
import com.garmebex.imsdk.beans.event.NewMessageEvent;
import com.garmebex.imsdk.beans.message.BaseMessage;
import com.garmebex.imsdk.beans.message.MessageFactory;
import com.garmebex.imsdk.request.RequestCallBack;
import com.garmebex.imsdk.request.RequestHelper;
import com.orm.SugarRecord;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class ServiceConnectCore {
    private static final int MESSAGE_CODE_HEARTBEAT = 100;
    /**
     * Volatile so a thread that reads it outside the lock in getInstance sees a fully built
     * object.
     */
    private static volatile ServiceConnectCore instance;
    private static final int TIMER_CHECK_TIME = 30000;
    /**
     * One socket for the life of the core; connectService, disConnectService, sendMessage and
     * PrepareCallBack all act on this same object.
     */
    private final SocketConnect connect = new SocketConnect();
    private final BaseMessage.OnPrepareCallBack onPrepareCallBack = new PrepareCallBack();
    private String serviceAddress;
    private String socketAddress;
    private String xToken;
    /**
     * Static, so it is shared by the whole process and stays null until setApplicationContext has
     * run.
     */
    private static Context mApplicationContext;
    private int connectTimeOut;
    private onConnectListener connectListener;
    /**
     * One Timer for the life of the core; checking is stopped by cancelling the task, not the
     * Timer, so the Timer can take a new task later.
     */
    private final Timer timer = new Timer();
    private TimerTask timeOutTask;
    /**
     * Keeps at most one TimeOutTask scheduled; it is read and written only inside the two
     * synchronized methods.
     */
    private boolean timerOnRun = false;
    /** The messages sent and not yet settled, by timestamp: they carry the send callbacks the stored rows lack. */
    private final Map<Long, BaseMessage> sending = new ConcurrentHashMap<>();

    /**
     * The lock is taken only while no instance exists, and the second check stops two threads that
     * both saw null from building two cores.
     */
    public static ServiceConnectCore getInstance() {
        if (instance == null) {
            synchronized (ServiceConnectCore.class) {
                if (instance == null) {
                    instance = new ServiceConnectCore();
                }
            }
        }
        return instance;
    }

    public static void setApplicationContext(Application application) {
        // Keeps the application context rather than the object passed in.
        mApplicationContext = application.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setSocketAddress(String socketAddress) {
        this.socketAddress = socketAddress;
    }

    public void setConnectTimeOut(int connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getToken() {
        return xToken;
    }

    public void setToken(String xToken) {
        this.xToken = xToken;
    }

    public void connectService() {
        // The token is appended to the socket address to form the URL, so both must be set first;
        // with 3 as the retry count, a failing connection is tried up to four times before
        // connectError reaches the listener.
        connect.connect(socketAddress + xToken, connectTimeOut, 3, new SocketListener());
    }

    public void disConnectService() {
        connect.disconnect();
    }

    /**
     * The message is saved with status 2 before it is sent. The acknowledgement handler, the
     * timeout task and tryStopTimeoutRun all find pending messages by querying the database; live()
     * then swaps in the sent objects kept in sending, which hold the send callbacks. sendTime is
     * wall-clock time, like the server's times on received messages; timestamp stays a nanoTime,
     * which keeps it unique for the acknowledgement.
     */
    public void sendMessage(BaseMessage message) {
        // Asked before any field is set; true routes the message through doPrepare and
        // PrepareCallBack instead of sending at once.
        boolean prepare = message.checkPrepare();
        message.sendStatus = 2;
        message.xToken = xToken;
        message.sendTime = System.currentTimeMillis();
        message.lastSendtime = message.sendTime;
        message.timestamp = System.nanoTime();
        // The row exists in the database before any acknowledgement for it can arrive and be
        // matched by timestamp.
        message.save();
        sending.put(message.timestamp, message);
        if (!prepare) {
            // SocketConnect writes only while its status is CONNECT_SUCCESS; otherwise nothing
            // goes out and the row stays at status 2 until a timeout check or a disconnect sets it
            // to 5.
            connect.sendMessage(message.getData());
            startTimeoutRun();
        } else {
            message.setOnPrepareCallBack(onPrepareCallBack);
            message.doPrepare();
        }
    }

    /**
     * Checks pending messages every TIMER_CHECK_TIME ms (30000 = 30 s), the first check after one
     * period.
     */
    private synchronized void startTimeoutRun() {
        if (!timerOnRun) {
            // purge drops the earlier cancelled task from the queue; a new TimeOutTask is built
            // because a cancelled TimerTask cannot be scheduled again.
            timer.purge();
            timer.schedule(timeOutTask = new TimeOutTask(), TIMER_CHECK_TIME, TIMER_CHECK_TIME);
            timerOnRun = true;
        }
    }

    private synchronized void tryStopTimeoutRun() {
        // Queries the database, not sending, so rows left at status 2 by an earlier run also keep
        // the timer going.
        List<BaseMessage> messages = SugarRecord.find(BaseMessage.class, "SEND_STATUS = ?", String.valueOf(2));
        if (messages.size() == 0 && timerOnRun) {
            // Only the task is cancelled, so startTimeoutRun can later schedule a new task on the
            // same Timer.
            timeOutTask.cancel();
            timerOnRun = false;
        }
    }

    public static void cleanAllUnRead() {
        // Both outcomes are ignored; the caller learns nothing of the result.
        RequestHelper.getInfoRequest().cleanAllUnRead().enqueue(new RequestCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onResuestError(long code, String error) {
            }
        });
    }

    /**
     * The numeric error code is dropped and only the text reaches the callback; a null callBack
     * makes the call fire-and-forget.
     */
    public static void getAllUnRead(UnreadCallBack callBack) {
        RequestHelper.getInfoRequest().getAllUnRead().enqueue(new RequestCallBack<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onResuestError(long code, String error) {
                if (callBack != null) {
                    callBack.onResuestError(error);
                }
            }
        });
    }

    public interface UnreadCallBack {
        void onSuccess(Integer result);

        void onResuestError(String error);
    }

    /**
     * Passes every argument straight to the request; results and error text go to callBack only
     * when it is not null.
     */
    public static void getHistoryList(@NonNull long id, @NonNull long messageId, @NonNull int pageNo, @NonNull int pageSize, long startTime, long endTime, @NonNull String resourceType, HistoryCallBack callBack) {
        RequestHelper.getInfoRequest().getMessageList(id, messageId, pageNo, pageSize, startTime, endTime, resourceType).enqueue(new RequestCallBack<PagerBean<MessageHistoryBean>>() {
            @Override
            public void onSuccess(PagerBean<MessageHistoryBean> result) {

                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onResuestError(long code, String error) {
                if (callBack != null) {
                    callBack.onError(error);
                }
            }
        });
    }

    public interface HistoryCallBack {
        void onSuccess(PagerBean<MessageHistoryBean> result);

        void onError(String error);
    }

    /**
     * Same pattern as getHistoryList, with only the page number and size sent to the request.
     */
    public static void getSessionList(@NonNull int pageNo, @NonNull int pageSize, SessionCallBack callBack) {
        RequestHelper.getInfoRequest().getSessionList(pageNo, pageSize).enqueue(new RequestCallBack<PagerBean<MessageSessionBean>>() {
            @Override
            public void onSuccess(PagerBean<MessageSessionBean> result) {

                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onResuestError(long code, String error) {
                if (callBack != null) {
                    callBack.onError(error);
                }
            }
        });
    }

    public interface SessionCallBack {
        void onSuccess(PagerBean<MessageSessionBean> result);

        void onError(String error);
    }

    /**
     * At each check, every message still at status 2 is reported as failed with "timeOut", except
     * one sent by this process less than TIMER_CHECK_TIME ago.
     */
    private class TimeOutTask extends TimerTask {
        @Override
        public void run() {
            List<BaseMessage> messages = SugarRecord.find(BaseMessage.class, "SEND_STATUS = ?", String.valueOf(2));
            long now = System.currentTimeMillis();
            // This pass must come before live(): live removes entries from sending, so a message
            // skipped here keeps its entry and callbacks for the next check. Worked case: the
            // first check runs 30000 ms after the timer starts; a message sent at 20000 ms gives
            // 10000 < 30000 and is skipped, then fails at 60000 ms. One sent as the timer started
            // gives 30000, not below the limit, and fails at once. A row with no entry in sending,
            // such as one from an earlier run, fails at the first check.
            for (Iterator<BaseMessage> it = messages.iterator(); it.hasNext(); ) {
                BaseMessage row = it.next();
                BaseMessage sent = sending.get(row.timestamp);
                if (sent != null && now - sent.lastSendtime < TIMER_CHECK_TIME) {
                    it.remove();
                }
            }
            messages = live(messages);
            if (messages.size() != 0) {
                for (BaseMessage message : messages) {
                    message.sendStatus = 5;
                    if (message.getOnSendStatusCallBack() != null) {
                        message.getOnSendStatusCallBack().sendFail(message, "timeOut");
                    }
                }
                // Writes status 5 for the whole list in one transaction, after each callback has
                // seen the failure.
                SugarRecord.updateInTx(messages);
            }
            // Runs after the update, so its query no longer sees the rows just failed; the timer
            // stops once nothing is left at status 2.
            ServiceConnectCore.this.tryStopTimeoutRun();
        }
    }

    private class PrepareCallBack implements BaseMessage.OnPrepareCallBack {

        @Override
        public void prepareSuccess(BaseMessage message) {
            // Restarts the timeout clock at the real send, so preparation time does not count: a
            // message that took 25000 ms to prepare still gets its full 30000 ms before
            // TimeOutTask can fail it.
            message.lastSendtime = System.currentTimeMillis();
            connect.sendMessage(message.getData());
            startTimeoutRun();
        }

        @Override
        public void prepareFail(BaseMessage message) {
            message.sendStatus = 5;
            // Saved at once with status 5, so the database queries of the timeout task and the
            // socket listener no longer treat it as pending.
            message.save();
            if (message.getOnSendStatusCallBack() != null) {
                message.getOnSendStatusCallBack().sendFail(message, "prepareFail");
            }
        }
    }

    private class SocketListener implements SocketConnect.SocketConnectCallBack {
        @Override
        public void connectSuccess() {
            if (connectListener != null) {
                connectListener.connectSuccess();
            }

        }

        @Override
        public void onReconnected(int retryNum) {
            if (connectListener != null) {
                connectListener.onReconnected(retryNum);
            }
        }

        @Override
        public void disConnected() {
            // Every stored message at status 2 is set to 5 and reported with "disConnected". All
            // of them are then written back in one transaction. connectError below does the same
            // with "connectError".
            List<BaseMessage> messages = live(SugarRecord.find(BaseMessage.class, "SEND_STATUS = ?", String.valueOf(2)));
            for (BaseMessage message : messages) {
                message.sendStatus = 5;
                if (message.getOnSendStatusCallBack() != null) {
                    message.getOnSendStatusCallBack().sendFail(message, "disConnected");
                }
            }
            SugarRecord.updateInTx(messages);
            // The listener is told only after every pending message has been failed and written
            // back.
            if (connectListener != null) {
                connectListener.disConnected();
            }

        }

        @Override
        public void getMessage(IMDataProto.IMData imData) {
            if (imData.getType() == 3) {//收到消息确认收到
                // Matches the acknowledgement to the row whose timestamp is the nanoTime set in
                // sendMessage; with no match the list is empty and nothing is updated.
                List<BaseMessage> messages = live(SugarRecord.find(BaseMessage.class, "TIMESTAMP = ?", String.valueOf(imData.getTimestamp())));
                for (BaseMessage message : messages) {
                    message.sendStatus = 4;
                    if (message.getOnSendStatusCallBack() != null) {
                        message.getOnSendStatusCallBack().sendSuccess(message);
                    }
                }
                SugarRecord.updateInTx(messages);
            } else if (imData.getType() == 2 && imData.getMsgData() != null) {
                // The incoming message is stamped with the current token and saved before it is
                // posted, so subscribers receive a stored object.
                BaseMessage baseMessage = MessageFactory.getMessage(imData);
                baseMessage.xToken = xToken;
                baseMessage.save();
                EventBus.getDefault().post(new NewMessageEvent(baseMessage));
            }
            //移除超时timer
            tryStopTimeoutRun();
        }

        @Override
        public void connectError() {
            List<BaseMessage> messages = live(SugarRecord.find(BaseMessage.class, "SEND_STATUS = ?", String.valueOf(2)));
            for (BaseMessage message : messages) {
                message.sendStatus = 5;
                if (message.getOnSendStatusCallBack() != null) {
                    message.getOnSendStatusCallBack().sendFail(message, "connectError");
                }
            }
            SugarRecord.updateInTx(messages);
            if (connectListener != null) {
                connectListener.connectError();
            }
        }
    }

    /**
     * The sent objects in place of their stored rows, which are settled and leave the map.
     */
    private List<BaseMessage> live(List<BaseMessage> rows) {
        // Replaces entries in the list it was given and returns that same list. Removing from
        // sending settles each sent object once, and a row with no entry is kept as loaded.
        // Example: rows A and B with only A's timestamp in sending come back as [sent A, row B],
        // and sending no longer holds A.
        for (int i = 0; i < rows.size(); i++) {
            BaseMessage message = sending.remove(rows.get(i).timestamp);
            if (message != null) {
                rows.set(i, message);
            }
        }
        return rows;
    }

    public void setConnectListener(onConnectListener connectListener) {
        // Holds a single listener; a later call replaces the earlier one, and null silences
        // connection events.
        this.connectListener = connectListener;
    }

    public interface onConnectListener {

        void connectSuccess();

        void onReconnected(int retryNum);

        void disConnected();

        void connectError();
    }
}
