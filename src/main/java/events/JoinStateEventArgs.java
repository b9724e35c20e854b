package events;

import seatevent.JoinStateChangedEvent;

/** The model bus's form of JoinStateChangedEvent. */
public class JoinStateEventArgs extends JoinStateChangedEvent {
}
