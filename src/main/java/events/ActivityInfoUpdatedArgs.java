/*
 * Mutable event payload carrying one ActivityInfo2 acknowledgement, which toString prints under a
 * fixed event label.
 */
package events;

import app.proto.ActivityInfo2;

public class ActivityInfoUpdatedArgs {
    public ActivityInfo2 ack;

    public ActivityInfoUpdatedArgs(ActivityInfo2 ack) {
        this.ack = ack;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onActivityInfoUpdated_EventArgs{" +
                "ack=" + ack +
                '}';
    }
}
