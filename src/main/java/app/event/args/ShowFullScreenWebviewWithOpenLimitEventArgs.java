/*
 * Has the same shape as ShowFullScreenWebviewFragmentEventArgs, a URL plus a title-bar flag, but
 * prints its own toString label.
 */
package app.event.args;

public class ShowFullScreenWebviewWithOpenLimitEventArgs {

    /**
     * Leaves needTitleBar at its default of false; the two-argument form sets it explicitly.
     */
    public ShowFullScreenWebviewWithOpenLimitEventArgs(String url) {
        this.url = url;
    }

    public ShowFullScreenWebviewWithOpenLimitEventArgs(String url, boolean needTitleBar) {
        this.needTitleBar = needTitleBar;
        this.url = url;
    }

    public String url;
    public boolean needTitleBar;

    @Override
    public String toString() {
        return "IYYLoveCallback_showFullScreenWebviewFragmentWithOpenLimit_EventArgs{" +
                "url=" + url + ", needTitleBar=" + needTitleBar +
                '}';
    }
}
