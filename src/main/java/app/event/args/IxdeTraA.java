/*
 * Wraps one boolean in a private final field that is fixed at construction.
 */
package app.event.args;

public final class IxdeTraA {
    private final boolean flag;

    public IxdeTraA(boolean flag) {
        this.flag = flag;
    }
}
