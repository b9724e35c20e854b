// Stand-in for the live host's leave hook (com.duowan.mobile.basemedia.channel): the host asks the
// Darts registry for this callback and tells it the channel the user is about to leave.
package com.duowan.mobile.basemedia.channel;

import com.garvato.core.channel.ChannelInfo;

public interface ReadyLeaveChannelCallback {
    void onReadLeaveChannel(ChannelInfo info);
}
