// Stand-in name (mediaevent) of the media SDK's mic state notice: one class, micstate.ChannelStatusEvent.
package mediaevent

typealias ChannelStatusEvent = micstate.ChannelStatusEvent
