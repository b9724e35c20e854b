package anchorevent;

/** The anchor shown for the room changed; uid 0 clears it. */
public class AnchorInfoUpdateEvent {
    public final long anchorUid;

    public AnchorInfoUpdateEvent(long anchorUid) {
        this.anchorUid = anchorUid;
    }
}
