// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the handler
// that holds the play-status listeners and answers each anchor's play state.
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus;

public interface VideoPlayStatusEventHandler {
    void addVideoPlayStatusListener(VideoPlayStatusListener listener);

    void removeVideoPlayStatusListener(VideoPlayStatusListener listener);

    VideoPlayStatus getVideoPlayStatus(long uid);
}
