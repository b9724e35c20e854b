package appevent;

/**
 * Asks the room's gift panel to open on a user (uid, 0 for none), on a tab (the tab's type, as
 * GiftTabEnum orders them) with a gift selected (giftId, -1 for none).
 */
public class ShowGiftPanelEvent {
    private final long uid;
    private final int tab;
    private final long giftId;

    public ShowGiftPanelEvent(long uid, int tab, long giftId) {
        this.uid = uid;
        this.tab = tab;
        this.giftId = giftId;
    }

    public long getUid() {
        return uid;
    }

    public int getTab() {
        return tab;
    }

    public long getGiftId() {
        return giftId;
    }
}
