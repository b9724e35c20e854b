package eventargs;

/** The team fight's state changed (0 not started, 1 playing, 2 over). */
public class MicCardMode {
    public final int previous;
    public final int current;
    /** The same states, under the names the PK panel reads. */
    public final int oldStatus;
    public final int newStatus;

    public MicCardMode(int previous, int current) {
        this.previous = previous;
        this.current = current;
        this.oldStatus = previous;
        this.newStatus = current;
    }
}
