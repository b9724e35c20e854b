/*
 * Wraps one mutable boolean so it can be passed and changed as an object.
 */
package app.allador.event;

public class BooleanHolder {
    public boolean flag;

    public BooleanHolder(boolean v) {
        flag = v;
    }
}
