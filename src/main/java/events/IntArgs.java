/*
 * Immutable event payload holding one int passed at construction.
 */
package events;

public class IntArgs {
    public final int value;

    public IntArgs(final int rc) {
        value = rc;
    }
}
