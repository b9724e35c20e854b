/*
 * Stand-in for the media framework's manager of its native video library (the decoder and
 * renderer device side, which is not shipped): the library is never loaded, so the render
 * classes that ask isLibraryLoaded() skip their native calls.
 */
package com.yy.mediaframework.decoder;

public class YYVideoLibMgr {

    private static final YYVideoLibMgr sInstance = new YYVideoLibMgr();

    public static YYVideoLibMgr instance() {
        return sInstance;
    }

    public boolean isLibraryLoaded() {
        return false;
    }

    /** Batches of rendered frames, first frames and render smoothness go to the library, which isn't there. */
    public void onVideoRenderNotify(java.util.ArrayList<com.yy.mediaframework.render.VideoRenderNotify> notifies) {
    }

    public void onFirstFrameRenderNotify(long userGroupId, long streamId, long renderTs, long delayMs, int frames) {
    }

    public void onCoefficientOfVariationOfRenderInterval(long userGroupId, long streamId, long intervalMs, double coefficient) {
    }
}
