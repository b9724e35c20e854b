/*
 * Implements ChannelService by forwarding each call unchanged to GameApi.channelApi, so code that
 * holds only the interface reaches the shared channel API. As a Kotlin object it keeps no state of
 * its own; ids, counts and registered callbacks all live behind channelApi.
 */
package app.channel.service

import app.gameapi.GameApi
import com.cydemex.gameapi.service.ChannelLifeCallback
import com.cydemex.gameapi.service.ChannelService

object ChannelServiceDelegate : ChannelService {
    override fun unRegisterChannelLifeCallback(callback: ChannelLifeCallback) {
        GameApi.channelApi.unRegisterChannelLifeCallback(callback)
    }

    override fun topSid(): Long = GameApi.channelApi.topSid()

    override fun getSubChannelOnlineCount(sid: Long): Int =
        GameApi.channelApi.getSubChannelOnlineCount(sid)

    override fun subSid(): Long = GameApi.channelApi.subSid()

    override fun registerChannelLifeCallback(callback: ChannelLifeCallback) {
        GameApi.channelApi.registerChannelLifeCallback(callback)
    }

    override fun isInChannel(): Boolean = GameApi.channelApi.isInChannel()

    override fun topASid(): Long = GameApi.channelApi.topASid()
}
