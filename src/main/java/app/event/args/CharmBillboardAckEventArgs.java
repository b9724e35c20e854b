/*
 * Wraps one CharmBillboardResponse in a public field, and toString embeds the response's own
 * string form.
 */
package app.event.args;

import app.proto.CharmBillboardResponse;

public class CharmBillboardAckEventArgs {

    public CharmBillboardAckEventArgs(CharmBillboardResponse resp) {
        this.resp = resp;
    }

    public CharmBillboardResponse resp;

    @Override
    public String toString() {
        return "IYYLoveCallback_onCharmBillboardAck_EventArgs{" +
                "resp=" + resp +
                '}';
    }
}
