/*
 * Holds two final booleans set once by the constructor, in a final class that cannot be
 * subclassed.
 */
package app.message;

public final class FlagPair {
    private final boolean firstFlag;
    private final boolean secondFlag;

    public FlagPair(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
