package eventargs;

/** The team fight's state changed (0 not started, 1 playing, 2 over). */
public class MicCardMode {
    public final int previous;
    public final int current;

    public MicCardMode(int previous, int current) {
        this.previous = previous;
        this.current = current;
    }
}
