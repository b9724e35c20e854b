package app.event.args;

/**
 * The room's video area has been laid out again at a new height.
 */
public class VideoLayoutChangedEvent {
}
