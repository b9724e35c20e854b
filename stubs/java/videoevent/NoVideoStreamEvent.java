// Stand-in for the media SDK's event (videoevent): the channel has no video stream.
package videoevent;

public class NoVideoStreamEvent {
}
