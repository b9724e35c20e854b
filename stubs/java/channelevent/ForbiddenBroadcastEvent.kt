// Stand-in name (channelevent) of the channel SDK's voice-forbidden broadcast: one class, voice.ForbiddenBroadcastEvent.
package channelevent

typealias ForbiddenBroadcastEvent = voice.ForbiddenBroadcastEvent
