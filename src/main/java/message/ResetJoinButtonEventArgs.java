package message;

import candidateevent.ResetJoinButtonEvent;

/** The plugin bus's form of ResetJoinButtonEvent. */
public class ResetJoinButtonEventArgs extends ResetJoinButtonEvent {
}
