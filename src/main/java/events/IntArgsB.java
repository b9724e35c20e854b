/*
 * Immutable event payload carrying one int value fixed at construction.
 */
package events;

public class IntArgsB {
    public final int value;

    public IntArgsB(final int value) {
        this.value = value;
    }
}
