/*
 * Carries the remaining seconds of a red packet countdown as a public mutable field.
 */
package app.event.args;

public class RedPacketRemainEvent {
    public long remainSecond;

    public RedPacketRemainEvent(long remainSecond) {
        this.remainSecond = remainSecond;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onRedPacketsRemainChange_EventArgs{" +
                "remainSecond=" + remainSecond +
                '}';
    }
}
