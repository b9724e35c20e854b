/*
 * Mutable box around one int, set at construction and freely reassigned.
 */
package app.model;

public class ValueHolder {
    public int value;

    public ValueHolder(int i) {
        this.value = i;
    }

}
