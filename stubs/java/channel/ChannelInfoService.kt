// Stand-in name for the live host's channel lookup (channel.ChannelInfo2), as the fight panel names it.
package channel

typealias ChannelInfoService = ChannelInfo2
