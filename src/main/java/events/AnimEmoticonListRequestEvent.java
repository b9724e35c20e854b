package events;

/** Asks the app center for the list of animated seat emoticons. */
public class AnimEmoticonListRequestEvent {
}
