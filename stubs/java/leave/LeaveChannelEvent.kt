// Stand-in for the live host's event, under the name the mic power items import.
package leave

typealias LeaveChannelEvent = leavechannel.LeaveChannelEvent
