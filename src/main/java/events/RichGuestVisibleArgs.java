/*
 * Mutable event payload holding one visibility flag, which toString prints under a fixed event
 * label.
 */
package events;

public class RichGuestVisibleArgs {
    public boolean visible;

    public RichGuestVisibleArgs(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onRichGuestVisible_EventArgs{" +
                "visible=" + visible +
                '}';
    }
}
