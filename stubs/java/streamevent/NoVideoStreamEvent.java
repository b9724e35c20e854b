// Stand-in for the media SDK's stream event (streamevent), which no registry serves: the room's
// live info arrived without a video stream.
package streamevent;

public class NoVideoStreamEvent {
}
