// Stand-in for the media SDK's event (mediaevent): the room's video stream stopped.
package mediaevent;

public class MediaVideoStopEvent {
}
