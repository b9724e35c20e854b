// Stand-in for the media SDK's event (videoevent): the channel has a video stream.
package videoevent;

public class HasVideoStreamEvent {
}
