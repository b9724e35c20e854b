package toast;

import app.ui.ToastHelper;

/** A short or long toast of a text, as the PK panel shows its join answers. */
public class ToastUtil {
    public static void show(String text, int duration) {
        ToastHelper.showToastFor(text, duration);
    }
}
