// Stand-in for the live host's room API implementation (host program, not rebuilt): keeps what the
// room plugin sets, the love room's small-window info and the provider of its background. The
// platform registry (CoreApiManager) holds it under IGalraTraApi, as the host registers it.
package com.yy.mobile.plugin.fennero.core.api;

import com.yy.core.room.bean.RoomSmallLiveInfo;

public class GalraTraApiImpl implements IGalraTraApi {
    private volatile RoomSmallLiveInfo smallLiveInfo;
    private volatile LoveBackgroundProvider backgroundProvider;

    @Override
    public RoomSmallLiveInfo getLoveRoomSmallLiveInfo() {
        return smallLiveInfo;
    }

    @Override
    public void setLoveRoomSmallLiveInfo(RoomSmallLiveInfo info) {
        smallLiveInfo = info;
    }

    @Override
    public LoveBackgroundProvider getLoveBackgroundProvider() {
        return backgroundProvider;
    }

    @Override
    public void setLoveBackgroundProvider(LoveBackgroundProvider provider) {
        backgroundProvider = provider;
    }
}
