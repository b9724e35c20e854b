// Stand-in for the live SDK's audience live-info holder (flowmanagement): the lives of the room the
// user watches, as the SDK last set them.
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo;

import java.util.ArrayList;
import java.util.List;

import tv.athena.live.streamaudience.model.LiveInfo;

public class LiveInfoManager {
    private static final LiveInfoManager INSTANCE = new LiveInfoManager();

    private volatile List<LiveInfo> liveInfos = new ArrayList<>();

    public static LiveInfoManager getInstance() {
        return INSTANCE;
    }

    public List<LiveInfo> getLiveInfos() {
        return liveInfos;
    }

    public void setLiveInfos(List<LiveInfo> infos) {
        liveInfos = infos == null ? new ArrayList<>() : new ArrayList<>(infos);
    }
}
