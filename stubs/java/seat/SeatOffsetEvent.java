// Stand-in for the live host's seat event (seat): the seats' vertical offset changed (-2: the seats left).
package seat;

public class SeatOffsetEvent {
    public final int offset;

    public SeatOffsetEvent(int offset) {
        this.offset = offset;
    }
}
