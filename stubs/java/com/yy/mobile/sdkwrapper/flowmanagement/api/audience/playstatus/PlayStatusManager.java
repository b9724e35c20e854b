// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the
// play-status entry of the audience API, answering from the same states as VideoPlayStatusManager.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;

public class PlayStatusManager {
    private static final PlayStatusManager INSTANCE = new PlayStatusManager();

    public static PlayStatusManager getInstance() {
        return INSTANCE;
    }

    public VideoPlayStatus getVideoPlayStatus(long uid) {
        return VideoPlayStatusManager.getInstance().getVideoPlayStatus(uid);
    }
}
