// Stand-in name (channellink) of the channel SDK's leave event: one class, channelevent.LeaveChannelEvent.
package channellink

typealias LeaveChannelEvent = channelevent.LeaveChannelEvent
