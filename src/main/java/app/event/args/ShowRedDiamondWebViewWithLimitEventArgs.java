/*
 * Carries one URL string like ShowRedDiamondWebViewEventArgs, differing only in its class and
 * toString label.
 */
package app.event.args;

public class ShowRedDiamondWebViewWithLimitEventArgs {

    public ShowRedDiamondWebViewWithLimitEventArgs(String url) {
        this.url = url;
    }

    public String url;

    @Override
    public String toString() {
        return "IYYLoveCallback_showRedDiamondWebViewFragmentWithLimit_EventArgs{" +
                "url=" + url +
                '}';
    }
}
