/*
 * Immutable event payload wrapping one int passed to its constructor.
 */
package events;

public class ValueArgs {
    public final int value;

    public ValueArgs(final int i) {
        value = i;
    }
}
