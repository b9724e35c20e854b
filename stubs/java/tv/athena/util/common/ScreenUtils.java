package tv.athena.util.common;

/**
 * Stand-in for the athena SDK's screen helper under the name the result dialogs call: the size in
 * pixels of the default display.
 */
public class ScreenUtils {
    public static int getScreenWidth() {
        return DisplayUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DisplayUtils.getScreenHeight();
    }
}
