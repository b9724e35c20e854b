package com.duowan.mobile.statistics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Watch statistics of one video stream: when each stage of showing it happened (link, first
 * frame, unlink ...), how many frames were drawn and how many decode errors came, from the views
 * and renderers that show the stream. One manager per stream, until the stream's view releases it.
 */
public class ViewLiveStatManager {

    private static final Map<Long, ViewLiveStatManager> sManagers = new HashMap<>();

    /** Size of the first decoded frame. */
    public static class StatVideoHeaderInfo {
        public final int width;
        public final int height;

        public StatVideoHeaderInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private final Map<Integer, Long> mEventTimes = new HashMap<>();
    private StatVideoHeaderInfo mHeaderInfo;
    private int mFrameEvents;
    private int mDecErrors;

    public static synchronized ViewLiveStatManager getOrCreateViewLiveStatMgr(long streamId) {
        ViewLiveStatManager mgr = sManagers.get(streamId);
        if (mgr == null) {
            mgr = new ViewLiveStatManager();
            sManagers.put(streamId, mgr);
        }
        return mgr;
    }

    public static synchronized void release(long streamId) {
        sManagers.remove(streamId);
    }

    /** Records the first time the stage happened, for the view type that reports it. */
    public synchronized void notifyEventTime(int stage, int viewType) {
        Integer key = stage * 100 + viewType;
        if (!mEventTimes.containsKey(key)) {
            mEventTimes.put(key, SystemClock.elapsedRealtime());
        }
    }

    public synchronized void notifyEventTime(int stage, int viewType, StatVideoHeaderInfo info) {
        mHeaderInfo = info;
        notifyEventTime(stage, viewType);
    }

    public synchronized Long getEventTime(int stage, int viewType) {
        return mEventTimes.get(stage * 100 + viewType);
    }

    public synchronized void reportFrameEvent(int event) {
        mFrameEvents++;
    }

    public synchronized void reportDecError(int error) {
        mDecErrors++;
    }
}
