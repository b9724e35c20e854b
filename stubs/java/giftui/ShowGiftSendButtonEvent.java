// Stand-in for the outside gift library's panel event (giftui): the room enables or disables the
// panel's send button.
package giftui;

public class ShowGiftSendButtonEvent {
    private final boolean enabled;

    public ShowGiftSendButtonEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
