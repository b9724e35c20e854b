/*
 * Counts down the remaining time of the current activity once a second on a Handler. The
 * constructor stores the offset between the server clock and the local clock. start queues a tick;
 * each tick schedules the next one a second later, reads the activity's start and duration from
 * EngagementModel, and reports a non-negative remainder to the OnMidaTiaRemainChange observer.
 * stop drops the pending tick.
 */
package com.duowan.cydemex.engagement.pkpattern;

import android.os.Handler;
import android.os.Message;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import nativemap.java.Types;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.Date;

/**
 * Description: 团战的时候用用，获取团战剩余时间
 */

@Deprecated
public class PKRemainTime {
    private static final String TAG = "PKRemainTime";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * construction must happen on a Looper thread.
     */
    private RemainTimeHandler mHandler = new RemainTimeHandler();
    private final long mServerTimeDelta;// 本地时间与服务器时间的差值 单位秒

    public PKRemainTime(long serverTime) {
        // Seconds to add to local time to get server time, truncated toward zero: server 1000 with
        // a local clock of 998.5 s gives 1.
        mServerTimeDelta = (long)(serverTime - (new Date().getTime() * 0.001));
    }

    public void start() {
        Message.obtain(mHandler, 0).sendToTarget();
    }

    public long getMidaTiaRemainTime() {
        Types.SActivityKeyInfo keyInfo = GlobalAppManager.getModel(EngagementModel.class).getKeyInfo();
        // -1 means there is no key info, no grab-love info, or a status other than 1.
        if (null == keyInfo || null == keyInfo.grabLoveActivityInfo || keyInfo.grabLoveActivityInfo.grabLoveStatus != 1) {
            return -1;
        }

        // End time minus server-adjusted now: start 100 and duration 60, with local 129 s and
        // offset 1, gives 30.
        long remainTime = (long)((keyInfo.grabLoveActivityInfo.startTime + keyInfo.grabLoveActivityInfo.duration) - (new Date().getTime() * 0.001+mServerTimeDelta));
        return remainTime >= 0 ? remainTime : -1;
    }

    public void stop() {
        // The stop message is queued behind any message already queued before it.
        Message.obtain(mHandler, sStop).sendToTarget();
    }

    private static final int sTic = 0;
    private static final int sStop = 1;

    class RemainTimeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case sTic: // Tic-Toc.
                        // Dropping queued ticks before sending the next one keeps at most one
                        // pending tick, even if start is called twice.
                        removeMessages(sTic);
                        sendMessageDelayed(Message.obtain(mHandler, sTic), 1000);
                        // The next tick is already queued, so an exception below is logged and the
                        // countdown keeps running.
                        long remainTime = getMidaTiaRemainTime();
                        if (remainTime >= 0) {
                            NotificationCenter.INSTANCE.getObserver(EngagementCallbacks.OnMidaTiaRemainChange.class).onMidaTiaRemainChange(remainTime);
                        }
                        break;

                    case sStop:
                        removeMessages(sTic);
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                MLog.error(TAG, e);
            }

        }
    }
}
