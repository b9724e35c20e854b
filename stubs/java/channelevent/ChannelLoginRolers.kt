// Stand-in for the media SDK's channel events, under the name the VP power item imports.
package channelevent

typealias ChannelLoginRolers = ChannelLoginRolersEvent
