/*
 * Stand-in for the media framework's watch statistics (the decoder device side, not shipped):
 * the views report link, first-frame and decode events to it; with no statistics upload behind
 * it the reports go nowhere.
 */
package com.yy.mediaframework.decoder;

public class ViewLiveStatManager {

    private static final ViewLiveStatManager sInstance = new ViewLiveStatManager();

    /** Size of the first decoded frame. */
    public static class StatVideoHeaderInfo {
        public final int width;
        public final int height;

        public StatVideoHeaderInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static ViewLiveStatManager getInstace() {
        return sInstance;
    }

    private ISetThreadToPool mThreadPool;

    /** The host's pool that statistics work would run on. */
    public void setISetThreadToPool(ISetThreadToPool pool) {
        mThreadPool = pool;
    }

    public void notifyEventTime(int stage, int event) {
    }

    public void notifyEventTime(int stage, int event, StatVideoHeaderInfo info) {
    }

    public void reportFrameEvent(int event) {
    }

    public void reportDecError(int error) {
    }
}
