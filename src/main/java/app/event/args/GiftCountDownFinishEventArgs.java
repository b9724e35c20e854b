/*
 * Carries one int propId in a public field and prints it through toString.
 */
package app.event.args;

public class GiftCountDownFinishEventArgs {

    public GiftCountDownFinishEventArgs(int propId) {
        this.propId = propId;
    }

    public int propId;

    @Override
    public String toString() {
        return "IYYLoveCallback_onGiftCountDownFinish_EventArgs{" +
                "propId=" + propId +
                '}';
    }
}
