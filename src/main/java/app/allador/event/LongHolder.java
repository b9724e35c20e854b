/*
 * Wraps one mutable long so it can be passed and updated as an object.
 */
package app.allador.event;

public class LongHolder {
    public long value;

    public LongHolder(long v) {
        value = v;
    }
}
