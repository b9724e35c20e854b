/*
 * Carries a URL and a title-bar flag for one request; both are public and printed by toString.
 */
package app.event.args;

public class ShowFullScreenWebviewFragmentEventArgs {

    /**
     * With this constructor, needTitleBar stays at Java's default of false.
     */
    public ShowFullScreenWebviewFragmentEventArgs(String url) {
        this.url = url;
    }

    public ShowFullScreenWebviewFragmentEventArgs(String url, boolean needTitleBar) {
        this.url = url;
        this.needTitleBar = needTitleBar;
    }

    public String url;
    public boolean needTitleBar;

    @Override
    public String toString() {
        return "IYYLoveCallback_showFullScreenWebviewFragment_EventArgs{" +
                "url=" + url + ", needTitleBar=" + needTitleBar +
                '}';
    }
}
