// Stand-in name (event.status) of the media SDK's mic state notice: one class, micstate.ChannelStatusEvent.
package event.status

typealias ChannelStatusEvent = micstate.ChannelStatusEvent
