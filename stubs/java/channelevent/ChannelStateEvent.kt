// Stand-in for the live platform's channel state event (channelevent): the host posts it when the user enters or
// leaves a channel; channelUid is the owner (compere) of the channel entered.
package channelevent

class ChannelStateEvent(val isInChannel: Boolean, val channelUid: Long)
