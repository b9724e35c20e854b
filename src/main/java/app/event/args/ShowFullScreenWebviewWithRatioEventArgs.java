/*
 * Carries a URL and a float ratio, which stays 0 unless the two-argument constructor sets it.
 */
package app.event.args;

public class ShowFullScreenWebviewWithRatioEventArgs {

    public ShowFullScreenWebviewWithRatioEventArgs(String url) {
        this.url = url;
    }

    public ShowFullScreenWebviewWithRatioEventArgs(String url, float ratio) {
        this.url = url;
        this.ratio = ratio;
    }


    public String url;
    public float ratio = 0;

    /**
     * toString prints only the url, so ratio does not appear in its output.
     */
    @Override
    public String toString() {
        return "IYYLoveCallback_showFullScreenWebviewFragment_EventArgs{" +
                "url=" + url +
                '}';
    }
}
