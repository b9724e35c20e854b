package com.duowan.cydemex.engagement.plugin;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A menu dialog of the room that rises from the bottom of the screen over its full width.
 */
public class CommonMenu extends Dialog {

    public CommonMenu(Context context, int theme) {
        super(context, theme);
    }

    /** Shows the menu at the bottom of the screen, lifted by yOffset pixels. */
    public void show(int yOffset) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.y = yOffset;
            window.setAttributes(params);
        }
        show();
    }
}
