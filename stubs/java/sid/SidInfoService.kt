// Stand-in for the live host's sid lookup under the name the fight popup asks Darts for: the host's
// channel lookup (channel.ChannelInfo2), which the start registers.
package sid

typealias SidInfoService = channel.ChannelInfo2
