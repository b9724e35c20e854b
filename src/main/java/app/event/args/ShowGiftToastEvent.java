/*
 * Carries the message text for a gift toast.
 */
package app.event.args;

public class ShowGiftToastEvent {
    public String msg;

    public ShowGiftToastEvent(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onShowGiftToast_EventArgs{" +
                "msg=" + msg +
                '}';
    }
}
