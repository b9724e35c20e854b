// Stand-in names (channelstate) of the channel SDK's events: the mic list change is
// channelevent.ChannelMicStateEvent, the online count channelinfo.OnlineCountEvent.
package channelstate

typealias SyriRelStateEvent = channelevent.ChannelMicStateEvent
typealias OnlineCountEvent = channelinfo.OnlineCountEvent
