/*
 * Immutable event payload of five ints stored by position, so param0 holds the first constructor
 * argument and param4 the last.
 */
package events;

public class FiveIntArgs {

    public final int param0;
    public final int param1;
    public final int param2;
    public final int param3;
    public final int param4;

    public FiveIntArgs(final int i, final int i2, final int i3, final int i4, final int i5) {
        this.param0 = i;
        this.param1 = i2;
        this.param2 = i3;
        this.param3 = i4;
        this.param4 = i5;
    }
}
