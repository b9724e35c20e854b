package partyevents;

/** Asks the seat component of the given play type for its process tip. */
public class ProcessTipEvent {
    public final int type;

    public ProcessTipEvent(int type) {
        this.type = type;
    }
}
