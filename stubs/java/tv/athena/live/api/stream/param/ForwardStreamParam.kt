// Stand-in for the live SDK's stream forwarding parameter (media engine): the channels to forward to.
package tv.athena.live.api.stream.param

import tv.athena.live.api.entity.ChannelNum

class ForwardStreamParam {
    var channelNum: List<ChannelNum> = emptyList()
}
