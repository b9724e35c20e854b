// Stand-in for the platform SDK's join-channel event (joinchannel): posted when the user has
// joined a channel, or moved to a subchannel of it, with that channel's info. The tree imports it
// under five names; all callers point here.
package joinchannel

import com.garvato.core.channel.ChannelInfo

class JoinChannelEvent @JvmOverloads constructor(
    val info: ChannelInfo,
    private val subChannel: Boolean = false,
) {
    /** The event itself, under the name the channel info fetcher reads it by. */
    val channelJoinEvent: JoinChannelEvent
        get() = this

    val channelInfo: ChannelInfo
        get() = info

    fun isSubChannelSuccess(): Boolean = subChannel
}
