package match

/** Two channels were matched for a video fight. */
class ChannelFightMatchEvent(val matchId: Long, val channelId: Long, val mode: Int)
