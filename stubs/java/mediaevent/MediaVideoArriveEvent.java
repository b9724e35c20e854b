// Stand-in for the media SDK's event (mediaevent): a video stream of the room arrived and shows.
package mediaevent;

public class MediaVideoArriveEvent {
}
