package com.cydemex.dreamer.channel

import leavechannel.ReadyLeaveInfo
import com.duowan.mobile.basemedia.channel.ReadyLeaveChannel
import com.cydemex.mobile.arch.LiveTemplateLife
import com.garvato.core.channel.ChannelInfo

class ReadyLeaveChannelImpl : ReadyLeaveChannel {

    override fun onReadLeaveChannel(info: ChannelInfo) {
        // Wraps the channel info and forwards the leave notice to the live template lifecycle.
        LiveTemplateLife.onReadyLeaveCurrentChannel(ReadyLeaveInfo(info))
    }

}
