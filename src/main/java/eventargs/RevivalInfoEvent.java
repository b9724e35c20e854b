package eventargs;

/** A guest of the team fight was revived: who revived whom, onto which seat. */
public class RevivalInfoEvent {
    public final long fromUid;
    public final long toUid;
    public final int toPos;

    public RevivalInfoEvent(long fromUid, long toUid, int toPos) {
        this.fromUid = fromUid;
        this.toUid = toUid;
        this.toPos = toPos;
    }
}
