// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): keeps the
// play state of each anchor's video as the player reports it. The player itself is a media device
// and is not rebuilt; a uid it never reported is STOP.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoPlayStatusManager {
    private static final VideoPlayStatusManager INSTANCE = new VideoPlayStatusManager();

    private final Map<Long, VideoPlayStatus> statuses = new ConcurrentHashMap<>();

    public static VideoPlayStatusManager getInstance() {
        return INSTANCE;
    }

    public VideoPlayStatus getVideoPlayStatus(long uid) {
        VideoPlayStatus status = statuses.get(uid);
        return status == null ? VideoPlayStatus.STOP : status;
    }

    /** True while some anchor's video is loading or playing (STOP entries are dropped). */
    public boolean hasVideo() {
        return !statuses.isEmpty();
    }

    public void setVideoPlayStatus(long uid, VideoPlayStatus status) {
        if (status == VideoPlayStatus.STOP) {
            statuses.remove(uid);
        } else {
            statuses.put(uid, status);
        }
    }
}
