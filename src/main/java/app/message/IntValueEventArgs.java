/*
 * Event payload wrapping one int in a public field that callers can read or overwrite.
 */
package app.message;

public class IntValueEventArgs {
    public int value;

    public IntValueEventArgs(int value) {
        this.value = value;
    }
}
