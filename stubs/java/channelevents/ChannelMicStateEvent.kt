// Stand-in for the media SDK's channel events (channelevents): the same mic list change.
package channelevents

typealias ChannelMicStateEvent = channelevent.ChannelMicStateEvent
