// Stand-in for the media SDK's channel entry (com.duowan.mobile.basemedia.api.channel): there is
// no media session; it keeps where the user stands toward a channel, as the host sets it.
package com.duowan.mobile.basemedia.api.channel;

import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.channel.ChannelState;

public class ChannelApi {
    public static final class Factory {
        private static final ChannelApi API = new ChannelApi();

        public static ChannelApi get() {
            return API;
        }
    }

    private volatile ChannelState channelState = ChannelState.No_Channel;
    private volatile ChannelInfo currentChannelInfo = new ChannelInfo();

    /** The channel the user is in; all sids 0 when none. */
    public ChannelInfo getCurrentChannelInfo() {
        return currentChannelInfo;
    }

    /** The room template of the channel the user is in; empty when none. */
    public String getTemplateId() {
        return currentChannelInfo.templateid;
    }

    public void setCurrentChannelInfo(ChannelInfo info) {
        currentChannelInfo = info == null ? new ChannelInfo() : info;
    }

    public ChannelState getChannelState() {
        return channelState;
    }

    public void setChannelState(ChannelState state) {
        channelState = state;
    }
}
