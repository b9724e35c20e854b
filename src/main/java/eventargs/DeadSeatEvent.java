package eventargs;

/** A seat of the team fight died (its guest has no love left). */
public class DeadSeatEvent {
    public final int deadSeatNo;

    public DeadSeatEvent(int deadSeatNo) {
        this.deadSeatNo = deadSeatNo;
    }
}
