package events;

/**
 * The answer to a mic card: the target's value.
 */
public class MicCardArgs {
    public final int value;

    public MicCardArgs(final int value) {
        this.value = value;
    }
}
