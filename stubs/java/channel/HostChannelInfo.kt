// Stand-in for the live host's channel lookup service (channel), which the host hands in through
// Darts: answers from the channel the host's channel entry (ChannelApi) says the user is in.
package channel

import com.duowan.mobile.basemedia.api.channel.ChannelApi

class HostChannelInfo : ChannelInfo2 {
    override fun getCurrentTopSid(): Long = ChannelApi.Factory.get().currentChannelInfo.topSid

    override fun getCurrentSubSid(): Long = ChannelApi.Factory.get().currentChannelInfo.subSid
}
