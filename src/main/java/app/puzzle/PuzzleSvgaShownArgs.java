/*
 * Carries the url of a puzzle SVGA that was shown; toString prints it under a fixed label.
 */
package app.puzzle;

public class PuzzleSvgaShownArgs {
    public String url;

    public PuzzleSvgaShownArgs(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onPuzzleSvgaShowed_EventArgs{" +
                "url=" + url +
                "}";
    }
}
