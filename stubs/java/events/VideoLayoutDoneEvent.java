// Stand-in for the live host's event (events): the video layout of the room was laid out again,
// so the chat area re-measures itself below it.
package events;

public class VideoLayoutDoneEvent {
}
