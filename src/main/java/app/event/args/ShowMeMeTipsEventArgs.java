/*
 * Pairs a sender name string with a target uid long; both fields are public and toString prints
 * them together.
 */
package app.event.args;

public class ShowMeMeTipsEventArgs {

    public ShowMeMeTipsEventArgs(String fromName, long toUid) {
        this.fromName = fromName;
        this.toUid = toUid;
    }

    public String fromName;
    public long toUid;

    @Override
    public String toString() {
        return "IYYLoveCallback_showMeMeTips_EventArgs{" +
                "fromName=" + fromName + ", toUid=" + toUid +
                '}';
    }
}
