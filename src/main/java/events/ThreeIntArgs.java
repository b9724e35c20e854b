/*
 * Immutable event payload of three ints, kept in constructor order as first, second and third.
 */
package events;

public class ThreeIntArgs {

    public final int first;
    public final int second;
    public final int third;

    public ThreeIntArgs(final int i, final int i2, final int i3) {
        this.first = i;
        this.second = i2;
        this.third = i3;
    }
}
