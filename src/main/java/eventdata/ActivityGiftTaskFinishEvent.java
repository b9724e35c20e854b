package eventdata;

/** An activity gift's seat effect ran its time, as the PK seat zone listens for it; posted as EmptyEventE. */
public interface ActivityGiftTaskFinishEvent {
}
