/*
 * Runs the push service that PushMgr starts and binds. onCreate publishes the instance statically,
 * opens the database, hands itself to the screen receiver and the ping manager, and queues and
 * starts the timer tasks; onDestroy stops the worker, drops the link and clears the instance. App
 * calls come in through the binder: a bind builds a RegPushAppV2Req and sends it on a thread of
 * its own, dialling first when the link is down, and queues an HTTP bind task when the send fails.
 * The link state mState is shared by the binder, send, pool and main threads, and only the
 * transceiver's connect and close replace it.
 */
package com.yy.pushsvc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.yy.pushsvc.msg.PushReqUploadTypeStates;
import com.yy.pushsvc.msg.RegPushAppV2Req;
import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.sm.PushState;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.sm.StateDisconnected;
import com.yy.pushsvc.timertask.PushAppBindTimerTask;
import com.yy.pushsvc.timertask.PushAppUnbindTimerTask;
import com.yy.pushsvc.timertask.PushCheckNetAccessTimerTask;
import com.yy.pushsvc.timertask.PushLinkKeepAliveTimerTask;
import com.yy.pushsvc.timertask.PushLinkMonitorTimerTask;
import com.yy.pushsvc.timertask.PushReloginTimerTask;
import com.yy.pushsvc.timertask.PushSendInfoToNativeTimerTask;
import com.yy.pushsvc.timertask.PushStateCollectionTimerTask;
import com.yy.pushsvc.timertask.PushTimerWorker;
import com.yy.pushsvc.timertask.PushUploadCollectedStatesTimerTask;
import com.yy.pushsvc.timertask.PushUploadLogTimerTask;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.PushTimeCalculator;

import org.json.JSONObject;

import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * The push service: PushMgr starts and binds it. It keeps the link to the push server (the
 * system property "yypush.link.server", host:port, this machine by default), sends the app's
 * requests over it, and holds the push database. Its timer worker runs the heartbeat, the relogin
 * and link checks, the state collection and its upload, the log upload, and the HTTP bind when the
 * link could not carry it. Replies of the server are not read here: the push core that decodes
 * them is not in the tree.
 */
public class PushService extends Service {

    /**
     * Volatile so that other threads see the instance set in onCreate and cleared in onDestroy; it
     * is null outside the service's lifetime.
     */
    private static volatile PushService sInstance;

    /**
     * Replaced only by NetworkTransceiver.connect and close; volatile because send threads and the
     * main thread read it without taking the transceiver's lock.
     */
    private volatile PushState mState = new StateDisconnected();
    private final NetworkTransceiver mTransceiver = new NetworkTransceiver();
    private PushDBHelper mDb;
    private PushTimerWorker mTimerWorker;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The keep-alive task's interval at first; the screen change methods below replace it.
     */
    private long mPingPeriod = PushLinkKeepAliveTimerTask.INTERVAL;
    /**
     * Guarded by the service's own lock; increaseSendPingTimes adds one and resetRTT sets it back
     * to 0.
     */
    private int mSendPingTimes;
    private boolean mBackground;

    public static PushService instance() {
        return sInstance;
    }

    /** Sends framed requests (length, then the marshalled message) over the link. */
    public class NetworkTransceiver {
        /**
         * mSocket and mOut are set together and cleared together, so a null mOut means there is no
         * link.
         */
        private Socket mSocket;
        private DataOutputStream mOut;

        synchronized void connect() {
            // An open socket makes this a no-op, so repeated calls never open a second link.
            if (mSocket != null) {
                return;
            }
            try {
                // The first part is the host and the second the port; a value with no colon gives
                // one part, so the parse throws, is caught below, and the state becomes
                // disconnected.
                String[] server = System.getProperty("yypush.link.server", "localhost:8083").split(":");
                Socket socket = new Socket();
                // The dial may take up to 10 seconds, and this lock is held meanwhile, so
                // sendRequest and close wait for it.
                socket.connect(new InetSocketAddress(server[0], Integer.parseInt(server[1])), 10000);
                // The fields are set only after the dial succeeds, so a failed dial leaves mSocket
                // null and the next connect tries again.
                mSocket = socket;
                mOut = new DataOutputStream(socket.getOutputStream());
                mState = new StateConnected();
            } catch (Exception e) {
                PushLog.inst().log("PushService.connect failed: " + e);
                mState = new StateDisconnected();
            }
        }

        /**
         * Ends with no link and a disconnected state even when closing the socket throws.
         */
        synchronized void close() {
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
            } catch (Exception ignored) {
            }
            mSocket = null;
            mOut = null;
            mState = new StateDisconnected();
        }

        /** False when there is no link or the write fails (the link is then dropped). */
        public synchronized boolean sendRequest(int type, byte[] body) {
            // Without a link this fails at once; sendRequest never dials itself.
            if (mOut == null) {
                return false;
            }
            try {
                // Each frame is a 4-byte big-endian length followed by the body; a 20-byte body
                // goes out as the int 20 and then 20 bytes. The type is not written and appears
                // only in the log.
                mOut.writeInt(body.length);
                mOut.write(body);
                mOut.flush();
                return true;
            } catch (Exception e) {
                PushLog.inst().log("PushService.sendRequest " + type + " failed: " + e);
                // Dropping the link on a failed write sets the state to disconnected, so the next
                // send redials first.
                close();
                return false;
            }
        }
    }

    private final IPushSvc.Stub mBinder = new IPushSvc.Stub() {
        @Override
        public void appRegister(int appKey, byte[] ticket) {
            AppPackageUtil.setAppKey(appKey);
        }

        @Override
        public void appDeregister(int appKey) {
            PushLog.inst().log("PushService.appDeregister " + appKey);
        }

        @Override
        public void appBind(int appKey, String account, byte[] ticket, boolean multi, String appVer, byte[] thirdToken, String hdid) {
            RegPushAppV2Req req = new RegPushAppV2Req();
            req.mAppID = appKey;
            req.mAccount = account;
            req.mTicket = ticket;
            req.mMulti = multi;
            req.mAppVer = appVer;
            req.mSdkVer = CommonHelper.getSdkVersion();
            req.mThirdTokenForNonSys = thirdToken;
            req.mHdid = hdid;
            String token = getTokenID();
            // With no token yet, an empty byte array goes in the request.
            req.mToken = token == null ? new byte[0] : token.getBytes();
            // The HTTP bind task is built up front but is only queued if the send over the link
            // fails.
            PushAppBindTimerTask httpBind = new PushAppBindTimerTask(PushAppBindTimerTask.INTERVAL, false);
            httpBind.setAppID(appKey);
            httpBind.setAccount(account);
            send(req.getType(), req.marshall(), httpBind);
        }

        @Override
        public void appUnbind(int appKey, String account, byte[] ticket, boolean multi) {
            PushLog.inst().log("PushService.appUnbind " + appKey + " " + account);
            PushAppUnbindTimerTask httpUnbind = new PushAppUnbindTimerTask(PushAppUnbindTimerTask.INTERVAL, false);
            httpUnbind.setAppID(appKey);
            httpUnbind.setAccount(account);
            // Unbinding goes straight to the HTTP task and is not sent over the link.
            mTimerWorker.addTask(httpUnbind);
        }

        @Override
        public void setTag(List<String> tags, byte[] ticket, String appVer, boolean append) {
            PushLog.inst().log("PushService.setTag " + tags + " append=" + append);
        }

        @Override
        public void delTag(List<String> tags, byte[] ticket) {
            PushLog.inst().log("PushService.delTag " + tags);
        }

        @Override
        public void reportPushMsgStatInfosToPsr(String statKey, long firstValue, long secondValue, long thirdValue, String extra) {
            PushLog.inst().log("PushService.reportPushMsgStatInfosToPsr " + statKey);
        }

        @Override
        public String getToken() {
            return getTokenID();
        }

        @Override
        public void updateActivityState(boolean background) {
            mBackground = background;
        }
    };

    /** Sends on a thread of its own, dialling first if needed; when that fails, the fallback task is queued. */
    private void send(final int type, final byte[] body, final com.yy.pushsvc.timertask.PushTimerTask fallback) {
        // A new thread per send keeps the binder thread from waiting out a dial of up to 10
        // seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Dials only when the state is not connected; connect also returns early if a
                // socket is already set.
                if (!(mState instanceof StateConnected)) {
                    mTransceiver.connect();
                }
                // The fallback is queued only on failure and only once the worker exists; with a
                // null fallback a failed request is simply dropped.
                if (!mTransceiver.sendRequest(type, body) && fallback != null && mTimerWorker != null) {
                    mTimerWorker.addTask(fallback);
                }
            }
        }, "YY_Push_Send").start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is published before the timer worker exists, which is why send checks
        // mTimerWorker for null.
        sInstance = this;
        mDb = new PushDBHelper(this);
        // The screen receiver and the ping manager get the service so that they can reach it, for
        // example for the ping period methods below.
        PushScreenChangedReceiver.setPushService(this);
        PushPingMgr.getInstance().setPushService(this);
        mTimerWorker = new PushTimerWorker(this);
        mTimerWorker.addTask(new PushSendInfoToNativeTimerTask(PushSendInfoToNativeTimerTask.INTERVAL, true));
        mTimerWorker.addTask(new PushStateCollectionTimerTask(PushStateCollectionTimerTask.INTERVAL, true));
        mTimerWorker.addTask(new PushLinkKeepAliveTimerTask(mPingPeriod, true));
        mTimerWorker.addTask(new PushUploadCollectedStatesTimerTask(PushUploadCollectedStatesTimerTask.INTERVAL_PER_DAY, true));
        mTimerWorker.addTask(new PushCheckNetAccessTimerTask(PushCheckNetAccessTimerTask.INTERVAL, true));
        // The link monitor runs on the network access check's interval.
        mTimerWorker.addTask(new PushLinkMonitorTimerTask(PushCheckNetAccessTimerTask.INTERVAL, true));
        // 900000 ms is 15 minutes.
        mTimerWorker.addTask(new PushReloginTimerTask(900000L, false));
        // 24 * 3600 * 1000 ms is 86,400,000 ms, one day.
        mTimerWorker.addTask(new PushUploadLogTimerTask(24 * 3600 * 1000L, true));
        // Every task is added before the worker starts.
        mTimerWorker.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The AppID extra, when present, sets the app key; a START_STICKY restart can deliver a
        // null intent, hence the null check.
        if (intent != null && intent.hasExtra("AppID")) {
            AppPackageUtil.setAppKey(intent.getIntExtra("AppID", 0));
        }
        // START_STICKY asks the system to recreate the service after killing it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The worker stops before the link closes, and the instance is cleared last, so instance()
        // stays valid until teardown ends.
        mTimerWorker.stop();
        mTransceiver.close();
        PushScreenChangedReceiver.setPushService(null);
        sInstance = null;
        super.onDestroy();
    }

    public PushState getState() {
        return mState;
    }

    public NetworkTransceiver getNetworkTransceiver() {
        return mTransceiver;
    }

    public PushDBHelper getDB() {
        return mDb;
    }

    /** The push token the server gave this device, null before it gave one. */
    public String getTokenID() {
        // Before onCreate opens the database this gives null instead of failing.
        PushDBHelper.PushDeviceInfo info = mDb == null ? null : mDb.getPushDeviceInfo();
        return info == null ? null : info.mToken;
    }

    public synchronized void increaseSendPingTimes() {
        mSendPingTimes++;
    }

    public synchronized int getSendPingTimes() {
        return mSendPingTimes;
    }

    public void screenFromOnToOffChangePingTimerTaskPeriod(long period) {
        // The new period is kept, and the worker works out when the next ping runs from it.
        mPingPeriod = period;
        mTimerWorker.screenFromOnToOffReCalculateNextTimerPeriod(period);
    }

    public void screenOffReceivePongChangePingTimerTaskPeriod(long period) {
        // Same as the method above, for a pong received while the screen is off.
        mPingPeriod = period;
        mTimerWorker.screenOffReceivePongReCalculateNextTimerPeriod(period);
    }

    public PushTimerWorker getTimerWorker() {
        return mTimerWorker;
    }

    /** Drops the link and dials the push server again, off the main thread. */
    public void linkReconnect() {
        // Close and connect run in one task, so the old socket is dropped before the new dial
        // starts.
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                mTransceiver.close();
                mTransceiver.connect();
            }
        });
    }

    /** Binds the account to the app over HTTP, for when the link could not carry the bind. */
    public void setAppBindValuebyHttp(Context context, String appId, String account) {
        postBinding(BIND_URL, appId, account);
    }

    public void setAppUnBindValuebyHttp(String appId, String account) {
        postBinding(UNBIND_URL, appId, account);
    }

    /**
     * Both HTTP calls post to these fixed endpoints.
     */
    static final String BIND_URL = "http://push.server/push/setAppBind";
    static final String UNBIND_URL = "http://push.server/push/setAppUnBind";

    private void postBinding(final String url, final String appId, final String account) {
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("appId", appId);
                    body.put("account", account);
                    // Sends an empty string when there is no token yet.
                    body.put("token", getTokenID() == null ? "" : getTokenID());
                    // The response is only logged; a failed post is not retried here.
                    PushHttpUtil.PushHttpResp resp = PushHttpUtil.postModle(url, body.toString(), false);
                    PushLog.inst().log("PushService.postBinding " + url + " status=" + resp.statusCode);
                } catch (Exception e) {
                    PushLog.inst().log("PushService.postBinding " + url + " failed: " + e);
                }
            }
        });
    }

    /**
     * Sends the collected state intervals (0x23, at most MAX_STATE_LIMIT states a message) over the
     * link; once every part is sent, forgets them and notes the time of the upload.
     */
    public void uploadPushStatesToServer() {
        PushReqUploadTypeStates states = mDb.getCollectedStates();
        // The report carries this app's key with the intervals.
        states.mAppID.add(AppPackageUtil.getAppKey(this));
        // One time in seconds serves both as the report's key and as the command's run time.
        final long now = PushTimeCalculator.getCurrentTimeSecond();
        states.mKey = now;
        final List<PushReqUploadTypeStates> parts = states.splitBySize(PushReqUploadTypeStates.MAX_STATE_LIMIT);
        // When splitBySize gives null, the intervals are cleared and the run time is noted without
        // sending anything.
        if (parts == null) {
            mDb.clearCollectedStates();
            mDb.updateCmdTimeTable("PushCmdUploadCollectionInfo", now, now);
            return;
        }
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                for (PushReqUploadTypeStates part : parts) {
                    // Stops at the first failed part with nothing cleared, so the next upload
                    // sends the whole set again, parts that went through included.
                    if (!mTransceiver.sendRequest(part.getType(), part.marshall())) {
                        return;
                    }
                }
                // Clearing and noting the time happen only after every part was sent.
                mDb.clearCollectedStates();
                mDb.updateCmdTimeTable("PushCmdUploadCollectionInfo", now, now);
            }
        });
    }

    /** Starts counting the heartbeats anew, after the collected states went up. */
    public synchronized void resetRTT() {
        mSendPingTimes = 0;
    }

    /**
     * Hands an event to the service's main thread. 204: the result of a network access check
     * (NetUtil.ENetworkAccess), recorded as a network access interval; with access and no link the
     * link is dialled again.
     */
    public void sendEventToServiceOnMainThread(final int event, final Object arg) {
        // Posted to the main looper, so the handling runs there after what it is doing now.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (event == 204 && arg instanceof NetUtil.ENetworkAccess) {
                    long now = PushTimeCalculator.getCurrentTimeSecond();
                    // The enum's ordinal is stored as the state, with start and end both now,
                    // marking one moment.
                    mDb.addNetworkAccessToTimeTable(((NetUtil.ENetworkAccess) arg).ordinal(), now, now);
                    // Redials only when there is access but no link.
                    if (arg == NetUtil.ENetworkAccess.ACCESS && !(mState instanceof StateConnected)) {
                        linkReconnect();
                    }
                }
            }
        });
    }
}
