// Stand-in name (forbidden) of the channel SDK's voice-forbidden broadcast: one class, voice.ForbiddenBroadcastEvent.
package forbidden

typealias ForbiddenBroadcastEvent = voice.ForbiddenBroadcastEvent
