// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the audience
// side of the channel: the channel has video while some anchor's video is loading or playing.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusManager;

public class AudienceApi {
    private static final AudienceApi INSTANCE = new AudienceApi();

    public static AudienceApi getInstance() {
        return INSTANCE;
    }

    public boolean isChannelHasVideo() {
        return VideoPlayStatusManager.getInstance().hasVideo();
    }
}
