package com.duowan.cydemex.component;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;

/**
 * A component shown as a dialog over the screen.
 */
public class PopupComponent extends DialogFragment {

    /** Whether the dialog is on screen. */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Takes the dialog off the screen. */
    public void hide() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
