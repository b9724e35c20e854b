// Stand-in for the live host's channel state (channelstate): the top and sub channel the user is in.
package channelstate

import com.duowan.mobile.basemedia.api.channel.ChannelApi

object ChannelState {
    @JvmStatic
    fun topChannelId(): Long = ChannelApi.Factory.get().currentChannelInfo?.topSid ?: 0L

    @JvmStatic
    fun topSubChannelId(): Long = ChannelApi.Factory.get().currentChannelInfo?.subSid ?: 0L
}
