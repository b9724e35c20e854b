/*
 * Carries one long giftId in a public field, which toString prints.
 */
package app.event.args;

public class ShowHotGiftEventArgs {

    public ShowHotGiftEventArgs(long giftId) {
        this.giftId = giftId;
    }

    public long giftId;

    @Override
    public String toString() {
        return "IYYLoveCallback_showHotGift_EventArgs{" +
                "giftId=" + giftId +
                '}';
    }
}
