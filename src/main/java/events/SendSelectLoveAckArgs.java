/*
 * Immutable acknowledgement payload of a result code, a uid and a confirmed flag. Its toString
 * lists all three fields under a fixed label, so a log line shows the whole acknowledgement.
 */
package events;

public class SendSelectLoveAckArgs {

    public final int result;
    public final long uid;
    public final boolean confirmed;

    public SendSelectLoveAckArgs(final int result, final long uid, boolean confirmed) {
        this.result = result;
        this.uid = uid;
        this.confirmed = confirmed;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onSendSelectLoveAck_EventArgs{" +
                "result=" + result +
                ", uid=" + uid +
                ", confirmed=" + confirmed +
                '}';
    }
}
