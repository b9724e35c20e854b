/*
 * Stand-in for the media framework's render state monitor (part of the decoder and renderer
 * device side, which is not shipped): the views report their links, frames and positions to it,
 * and with no native statistics behind it the reports go nowhere.
 */
package com.yy.mediaframework.decoder;

import com.yy.mediaframework.videoview.VideoPosition;

public class StateMonitor {

    private static final StateMonitor sInstance = new StateMonitor();

    public static StateMonitor instance() {
        return sInstance;
    }

    public static void NotifyAddView(long streamId, int videoIndex, VideoConstant.ViewType type, String viewName) {
    }

    public static void NotifyRemoveView(long streamId) {
    }

    public static void NotifyFirstFrameRendered(long streamId) {
    }

    public static void NotifyRenderFrameRate(long streamId, int frameCount) {
    }

    public static void NotifyPts(long streamId, long pts) {
    }

    public static void NotifyClearPts(long streamId) {
    }

    public static void NotifyMultiVideoOriginPosition(VideoPosition[] positions, VideoPosition background) {
    }

    public static void NotifyMultiVideoSurfaceChangePosition(VideoPosition[] positions, VideoPosition background) {
    }
}
