// The channel SDK's leave event under the name the audio transfer imports it by.
package event.channel

typealias LeaveChannelEvent = channelevent.LeaveChannelEvent
