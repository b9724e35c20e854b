package toast;

import app.ui.ToastHelper;

/** A short or long toast of a text, as the PK panel shows its join answers. */
public class ToastUtil {
    public static void show(String text) {
        ToastHelper.showToast(text);
    }

    public static void show(String text, int duration) {
        ToastHelper.showToastFor(text, duration);
    }

    /** A tip placed by offset (the room's ui API places tips; the gravity names the bar's edge it sits by). */
    public static void show(String text, int gravity, int xOffset, int yOffset) {
        ToastHelper.showTipsAt(text, xOffset, yOffset);
    }
}
