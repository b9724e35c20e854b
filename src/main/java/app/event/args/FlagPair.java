/*
 * Holds two boolean flags that are fixed at construction and exposed by no accessor.
 */
package app.event.args;

public final class FlagPair {

    private final boolean first;

    private final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
