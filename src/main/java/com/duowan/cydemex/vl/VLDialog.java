package com.duowan.cydemex.vl;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Plain alert dialogs whose buttons end a VLResHandler: the positive button with success, the
 * negative button or a cancel with an error.
 */
public class VLDialog {

    public static void showOkCancelDialog(Context context, String title, CharSequence msg, String positive,
                                          String negative, boolean resetTaskAfterOk, final VLResHandler handler) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).create();
        bindButtons(dialog, positive, negative, true, handler);
        dialog.show();
    }

    public static void showAlertDialog(Context context, String title, CharSequence msg, boolean slientMode,
                                       VLResHandler handler) {
        showAlertDialogNow(new AlertDialog.Builder(context).create(), title, msg, slientMode, handler);
    }

    /**
     * The callers hand in a title (blank or null for none) and the text to show, as the update
     * check's prompt, the screen's view prompt and the room's kick tip do; one OK button ends the
     * handler. slientMode: the dialog cannot be cancelled with the back key or an outside touch.
     */
    public static void showAlertDialogNow(AlertDialog dialog, String title, CharSequence msg, boolean slientMode,
                                          VLResHandler handler) {
        if (title != null && !title.isEmpty()) {
            dialog.setTitle(title);
        }
        dialog.setMessage(msg);
        bindButtons(dialog, context(dialog).getString(android.R.string.ok), null, !slientMode, handler);
        dialog.show();
    }

    private static Context context(AlertDialog dialog) {
        return dialog.getContext();
    }

    private static void bindButtons(AlertDialog dialog, CharSequence positive, CharSequence negative,
                                    boolean cancelable, final VLResHandler handler) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (handler == null) {
                    return;
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    handler.handlerSuccess();
                } else {
                    handler.handlerError(which, "");
                }
            }
        };
        if (positive != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, listener);
        }
        if (negative != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, listener);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (handler != null) {
                    handler.handlerError(-1, "canceled");
                }
            }
        });
    }
}
