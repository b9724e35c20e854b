// Stand-in for the gift library's event (giftevent): the room's gift panel was shown or hidden,
// with the kind of gift panel.
package giftevent;

public class ChannelGiftVisibilityEvent {
    private final boolean visible;
    private final int giftType;

    public ChannelGiftVisibilityEvent(boolean visible, int giftType) {
        this.visible = visible;
        this.giftType = giftType;
    }

    public boolean getVisible() {
        return visible;
    }

    /** Whether the panel is shown, as the combo component reads it. */
    public boolean isShow() {
        return visible;
    }

    public int getGiftType() {
        return giftType;
    }
}
