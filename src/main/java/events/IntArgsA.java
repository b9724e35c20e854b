/*
 * Immutable event payload holding a single int value, set once.
 */
package events;

public class IntArgsA {

    public final int value;

    public IntArgsA(final int value) {
        this.value = value;
    }
}
