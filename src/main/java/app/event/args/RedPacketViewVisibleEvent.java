/*
 * Carries whether the red packet view is now showing, as a public mutable field.
 */
package app.event.args;

public class RedPacketViewVisibleEvent {
    public boolean isShowing;

    public RedPacketViewVisibleEvent(boolean isShowing) {
        this.isShowing = isShowing;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onRedRedPacketViewVisibleChanged_EventArgs{" +
                "isShowing=" + isShowing +
                '}';
    }
}
