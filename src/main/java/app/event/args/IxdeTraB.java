/*
 * Keeps a single boolean in a private final field, set only once by the constructor.
 */
package app.event.args;

public final class IxdeTraB {
    private final boolean flag;

    public IxdeTraB(boolean flag) {
        this.flag = flag;
    }
}
