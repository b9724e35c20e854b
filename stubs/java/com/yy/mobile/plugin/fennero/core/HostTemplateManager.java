// Stand-in for the live host's template manager (host program, not rebuilt), which the host hands
// in through Darts: the room is a love room while the love plug-in is the running kind and the user
// is in a channel.
package com.yy.mobile.plugin.fennero.core;

import com.duowan.mobile.basemedia.api.channel.ChannelApi;
import com.duowan.mobile.main.kinds.KindsManager;

import kinds.KindsConstants;

public class HostTemplateManager implements ITemplateManager {
    @Override
    public boolean isLoveRoom() {
        return KindsConstants.ITEM_LOVE.equals(KindsManager.getKind())
                && ChannelApi.Factory.get().getCurrentChannelInfo().topSid != 0;
    }
}
