/*
 * Holds channel info and a popularity string for a LiveRoomInfoListener. The initial state sends a
 * newly constructed ChannelInfo with "0". These match the field defaults until updateParams
 * replaces them.
 */
package com.cydemex.dreamer.live

import com.garvato.core.channel.ChannelInfo

internal class GetRoomInfoTask: InitStateInvoker() {
    private var channelInfo: ChannelInfo = ChannelInfo()
    private var popularityStr = "0"
    fun updateParams(channel: ChannelInfo,popularityStr: String) {
        super.updateParams()
        this.channelInfo = channel
        this.popularityStr = popularityStr
    }

    override fun invokeInitState(instance: LiveRoomInfoListener) {
        instance.onGetRoomInfo(ChannelInfo(),"0")

    }

    override fun realInvoke(instance: LiveRoomInfoListener) {
        instance.onGetRoomInfo(channelInfo,popularityStr)
    }

}
