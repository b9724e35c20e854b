// Stand-in for the live host's room API (host program, not rebuilt): keeps the small-window info of
// the love room and the provider of its background, as the plugin sets them.
package com.yy.mobile.plugin.fennero.core.api;

import com.yy.core.room.bean.RoomSmallLiveInfo;

public interface IGalraTraApi {
    RoomSmallLiveInfo getLoveRoomSmallLiveInfo();

    void setLoveRoomSmallLiveInfo(RoomSmallLiveInfo info);

    LoveBackgroundProvider getLoveBackgroundProvider();

    void setLoveBackgroundProvider(LoveBackgroundProvider provider);
}
