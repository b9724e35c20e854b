/*
 * Wraps a boolean; isOff compares identity with the shared OFF instance, not the value.
 */
package app.live.event;

public class ToggleState {

    public static ToggleState OFF = new ToggleState(false);

    public final boolean value;

    public ToggleState(boolean value) {
        this.value = value;
    }

    public boolean isOff() {
        return this == OFF;
    }
}
