/*
 * Carries one URL string in a public field, which toString prints under a fixed label.
 */
package app.event.args;

public class ShowRedDiamondWebViewEventArgs {

    public ShowRedDiamondWebViewEventArgs(String url) {
        this.url = url;
    }

    public String url;

    @Override
    public String toString() {
        return "IYYLoveCallback_showRedDiamondWebViewFragment_EventArgs{" +
                "url=" + url +
                '}';
    }
}
