/*
 * Carries two independent boolean flags, isInitial and isQueryMyPropsAck, in public fields.
 */
package app.event.args;

public class GiftPackageAckEventArgs {

    public GiftPackageAckEventArgs(boolean isInitial, boolean isQueryMyPropsAck) {
        this.isInitial = isInitial;
        this.isQueryMyPropsAck = isQueryMyPropsAck;
    }

    public boolean isInitial;
    public boolean isQueryMyPropsAck;

    /**
     * toString prints both flags, so each of the four combinations can be told apart in the
     * output.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_onGiftPackageAck_EventArgs{" +
                "isInitial=" + isInitial + ", isQueryMyPropsAck=" + isQueryMyPropsAck +
                '}';
    }
}
