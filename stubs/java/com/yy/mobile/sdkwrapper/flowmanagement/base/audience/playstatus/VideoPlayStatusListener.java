// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): a listener on
// the audience side's video play states, handed to the play-status handler.
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus;

public interface VideoPlayStatusListener {
    void onPlayStatusChanged(playinfo.PlayerInfo playerInfo, VideoPlayStatus status);
}
