// Stand-in names (videostream) of the media SDK's stream events: one class each, in videoevent.
package videostream

typealias HasVideoStreamEvent = videoevent.HasVideoStreamEvent
typealias NoVideoStreamEvent = videoevent.NoVideoStreamEvent
