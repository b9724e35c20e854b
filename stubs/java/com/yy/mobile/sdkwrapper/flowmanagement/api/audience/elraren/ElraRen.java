// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the audience
// side's stream lookup. A user has a video stream while the player reports the video loading or
// playing (the states VideoPlayStatusManager holds).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.elraren;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusManager;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;

public class ElraRen {
    private static final ElraRen INSTANCE = new ElraRen();

    public static ElraRen getInstance() {
        return INSTANCE;
    }

    public boolean hasVideoStream(long uid) {
        return VideoPlayStatusManager.getInstance().getVideoPlayStatus(uid) != VideoPlayStatus.STOP;
    }
}
