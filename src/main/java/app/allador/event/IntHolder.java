/*
 * Wraps one mutable int so it can be passed and updated as an object.
 */
package app.allador.event;

public class IntHolder {
    public int value;

    public IntHolder(int v) {
        value = v;
    }
}
