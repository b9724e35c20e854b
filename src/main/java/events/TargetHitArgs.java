package events;

/**
 * The answer to a target hit: the target's value.
 */
public class TargetHitArgs {
    public final int value;

    public TargetHitArgs(final int value) {
        this.value = value;
    }
}
