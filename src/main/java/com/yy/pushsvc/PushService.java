package com.yy.pushsvc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.yy.pushsvc.msg.APPing;
import com.yy.pushsvc.msg.RegPushAppV2Req;
import com.yy.pushsvc.receiver.PushScreenChangedReceiver;
import com.yy.pushsvc.sm.PushState;
import com.yy.pushsvc.sm.StateConnected;
import com.yy.pushsvc.sm.StateDisconnected;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The push service: PushMgr starts and binds it. It keeps the link to the push server (the
 * system property "yypush.link.server", host:port, this machine by default), sends the app's
 * requests and a heartbeat over it, and holds the push database. Replies of the server are not
 * read here: the push core that decodes them is not in the tree.
 */
public class PushService extends Service {

    private static volatile PushService sInstance;

    private volatile PushState mState = new StateDisconnected();
    private final NetworkTransceiver mTransceiver = new NetworkTransceiver();
    private PushDBHelper mDb;
    private Timer mPingTimer;
    private long mPingPeriod = 30000L;
    private int mSendPingTimes;
    private boolean mBackground;

    public static PushService instance() {
        return sInstance;
    }

    /** Sends framed requests (length, then the marshalled message) over the link. */
    public class NetworkTransceiver {
        private Socket mSocket;
        private DataOutputStream mOut;

        synchronized void connect() {
            try {
                String[] server = System.getProperty("yypush.link.server", "localhost:8083").split(":");
                Socket socket = new Socket();
                socket.connect(new InetSocketAddress(server[0], Integer.parseInt(server[1])), 10000);
                mSocket = socket;
                mOut = new DataOutputStream(socket.getOutputStream());
                mState = new StateConnected();
            } catch (Exception e) {
                PushLog.inst().log("PushService.connect failed: " + e);
                mState = new StateDisconnected();
            }
        }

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
            if (mOut == null) {
                return false;
            }
            try {
                mOut.writeInt(body.length);
                mOut.write(body);
                mOut.flush();
                return true;
            } catch (Exception e) {
                PushLog.inst().log("PushService.sendRequest " + type + " failed: " + e);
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
            req.mToken = token == null ? new byte[0] : token.getBytes();
            send(req.getType(), req.marshall());
        }

        @Override
        public void appUnbind(int appKey, String account, byte[] ticket, boolean multi) {
            PushLog.inst().log("PushService.appUnbind " + appKey + " " + account);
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

    private void send(final int type, final byte[] body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!(mState instanceof StateConnected)) {
                    mTransceiver.connect();
                }
                mTransceiver.sendRequest(type, body);
            }
        }, "YY_Push_Send").start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mDb = new PushDBHelper(this);
        PushScreenChangedReceiver.setPushService(this);
        PushPingMgr.getInstance().setPushService(this);
        schedulePing(mPingPeriod);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("AppID")) {
            AppPackageUtil.setAppKey(intent.getIntExtra("AppID", 0));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mPingTimer != null) {
            mPingTimer.cancel();
        }
        mTransceiver.close();
        PushScreenChangedReceiver.setPushService(null);
        sInstance = null;
        super.onDestroy();
    }

    private synchronized void schedulePing(long period) {
        if (mPingTimer != null) {
            mPingTimer.cancel();
        }
        mPingPeriod = period;
        mPingTimer = new Timer("YY_Push_Ping", true);
        mPingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mState instanceof StateConnected && mTransceiver.sendRequest(2, new APPing().marshall())) {
                    increaseSendPingTimes();
                }
            }
        }, period, period);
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
        schedulePing(period);
    }

    public void screenOffReceivePongChangePingTimerTaskPeriod(long period) {
        schedulePing(period);
    }
}
