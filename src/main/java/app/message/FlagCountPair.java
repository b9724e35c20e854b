/*
 * Pairs a boolean flag with an int count. The constructor fixes both, no setters exist, and the
 * initializer of 0 is always overwritten.
 */
package app.message;

/**
 * 可用标志位和数量组合
 *
 */
public class FlagCountPair {
    private boolean flag;
    private int count = 0;

    public FlagCountPair(boolean value, int count) {
        this.flag = value;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public boolean getFlag() {
        return flag;
    }
}
