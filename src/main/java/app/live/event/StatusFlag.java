/*
 * Immutable wrapper holding one boolean set at construction.
 */
package app.live.event;

public class StatusFlag {
    public final boolean value;

    public StatusFlag(boolean value) {
        this.value = value;
    }
}
