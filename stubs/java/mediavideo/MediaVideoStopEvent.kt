// Stand-in name (mediavideo) of the media SDK's video stop: one class, flowevent.MediaVideoStopEvent.
package mediavideo

typealias MediaVideoStopEvent = flowevent.MediaVideoStopEvent
