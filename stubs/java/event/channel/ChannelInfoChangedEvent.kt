// Stand-in for the live host's event (host program, not rebuilt), under the name the mic power model imports.
package event.channel

typealias ChannelInfoChangedEvent = channelevent.ChannelInfoChangedEvent
