/*
 * Wraps a CharmBillboardResponse, the same response type that CharmBillboardAckEventArgs uses, in
 * a public field; toString prints it under its own label.
 */
package app.event.args;

import app.proto.CharmBillboardResponse;

public class FortuneBillboardAckEventArgs {

    public FortuneBillboardAckEventArgs(CharmBillboardResponse resp) {
        this.resp = resp;
    }

    public CharmBillboardResponse resp;

    @Override
    public String toString() {
        return "IYYLoveCallback_onFortuneBillboardAck_EventArgs{" +
                "resp=" + resp +
                '}';
    }
}
