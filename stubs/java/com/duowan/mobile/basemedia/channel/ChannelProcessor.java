// Stand-in for the media SDK's channel processor (com.duowan.mobile.basemedia.channel), which no
// registry serves: the channel the user is in, as the channel entry holds it.
package com.duowan.mobile.basemedia.channel;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.garvato.core.channel.ChannelInfo;

public enum ChannelProcessor {
    INSTANCE;

    public ChannelInfo getCurrentChannelInfo() {
        return ChannelApi.Factory.get().getCurrentChannelInfo();
    }
}
