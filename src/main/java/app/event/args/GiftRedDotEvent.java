/*
 * Carries whether the red dot on the gift button should be enabled.
 */
package app.event.args;

public class GiftRedDotEvent {
    public boolean enable;

    public GiftRedDotEvent(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_giftButtonRedDot_EventArgs{" +
                "enable=" + enable +
                '}';
    }
}
