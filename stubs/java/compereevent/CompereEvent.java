// Stand-in for the live host's compere event (compereevent): the user asked to follow (subscribe)
// the room's compere.
package compereevent;

public class CompereEvent {
    private final long uid;

    public CompereEvent(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
