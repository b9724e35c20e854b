// Stand-in name (channelstatus) of the media SDK's mic state notice: one class, micstate.ChannelStatusEvent.
package channelstatus

typealias ChannelStatusEvent = micstate.ChannelStatusEvent
