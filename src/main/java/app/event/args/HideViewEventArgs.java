/*
 * Carries one int viewId in a public field, which toString prints under a fixed label.
 */
package app.event.args;

public class HideViewEventArgs {

    public HideViewEventArgs(int viewId) {
        this.viewId = viewId;
    }

    public int viewId;

    @Override
    public String toString() {
        return "IYYLoveCallback_hideView_EventArgs{" +
                "viewId=" + viewId +
                '}';
    }
}
