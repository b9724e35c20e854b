// Stand-in name (forbid) of the channel SDK's voice-forbidden broadcast: one class, voice.ForbiddenBroadcastEvent.
package forbid

typealias ForbiddenBroadcastEvent = voice.ForbiddenBroadcastEvent
