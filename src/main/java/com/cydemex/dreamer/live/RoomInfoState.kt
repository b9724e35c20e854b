/*
 * Keeps the current channel and its popularity text and reports them through onGetRoomInfo.
 * invokeInitState sends a fresh ChannelInfo with "0". realInvoke sends the values last passed to
 * updateParams.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.garvato.core.channel.ChannelInfo

/**
 * @ClassName RoomInfoState
 */
class RoomInfoState : LiveInfoListenerBase() {
    private var channelInfo: ChannelInfo = ChannelInfo()
    /**
     * Popularity is kept as text, and the default "0" matches what invokeInitState sends.
     */
    private var popularityStr: String = "0"
    override fun invokeInitState(instance: CompereListener) {
        LogInjectManager.info("Inject_GetRoomInfo", arrayOf("invokeInitState", instance))
        // Builds a new ChannelInfo on each call instead of passing the stored channelInfo.
        instance.onGetRoomInfo(ChannelInfo(),"0")
    }

    override fun realInvoke(instance: CompereListener) {
        LogInjectManager.info("Inject_GetRoomInfo", arrayOf("realInvoke", instance))
        instance.onGetRoomInfo(channelInfo,popularityStr)
    }

    fun updateParams(channel: ChannelInfo,popularityStr: String) {
        LogInjectManager.info("Inject_GetRoomInfo", arrayOf("updateParams", channel, popularityStr))
        // The base update runs first, and then both values are replaced together.
        super.updateParams()
        this.channelInfo = channel
        this.popularityStr = popularityStr
    }
}
