package eventargs;

/** A seat of the team fight died (its guest has no love left). */
public class DeadSeatEvent {
    public final int deadSeatNo;
    /** The same seat, under the name the PK seat zone reads. */
    public final int seatNo;

    public DeadSeatEvent(int deadSeatNo) {
        this.deadSeatNo = deadSeatNo;
        this.seatNo = deadSeatNo;
    }
}
