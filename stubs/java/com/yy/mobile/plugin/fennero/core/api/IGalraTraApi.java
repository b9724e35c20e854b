// Stand-in for the live host's room API (host program, not rebuilt): keeps the small-window info of
// the love room and the provider of its background, as the plugin sets them, and joins or leaves
// the mic queue of the channel the user is in.
package com.yy.mobile.plugin.fennero.core.api;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.yy.core.room.bean.RoomSmallLiveInfo;

public interface IGalraTraApi {
    RoomSmallLiveInfo getLoveRoomSmallLiveInfo();

    void setLoveRoomSmallLiveInfo(RoomSmallLiveInfo info);

    LoveBackgroundProvider getLoveBackgroundProvider();

    void setLoveBackgroundProvider(LoveBackgroundProvider provider);

    default void sessMicJoinReq() {
        ChannelApi.Factory.get().sessMicJoinReq();
    }

    default void sessMicLeaveReq() {
        ChannelApi.Factory.get().sessMicLeaveReq();
    }
}
