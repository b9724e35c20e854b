// Stand-in for the platform SDK's dialog helper (com.yy.mobile.ui.dialog): a plain ok/cancel
// AlertDialog whose buttons call the listener, or a titled one with a single ok button.
package com.yy.mobile.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogLinkManager {
    private final Context context;

    public DialogLinkManager(Context context) {
        this.context = context;
    }

    public void showOkCancelDisDialog(CharSequence message, CharSequence cancelText, CharSequence okText,
                                      boolean cancelable, boolean canceledOnTouchOutside,
                                      final OkCancelDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(cancelText, (d, which) -> listener.onCancel())
                .setPositiveButton(okText, (d, which) -> listener.onOk())
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void showTitleAndMessageOkDialog(CharSequence title, CharSequence message, boolean cancelable,
                                            boolean canceledOnTouchOutside, final OkDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onOk();
                    }
                })
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public interface OkDialogListener {
        void onOk();
    }

    public interface OkCancelDialogListener {
        void onOk();

        void onCancel();
    }

    /** A listener whose callbacks do nothing unless overridden. */
    public static class SampleOkExitDialogListener implements OkCancelDialogListener {
        @Override
        public void onOk() {
        }

        @Override
        public void onCancel() {
        }

        public void onExit() {
        }
    }
}
