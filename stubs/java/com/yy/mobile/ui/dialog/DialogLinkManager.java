// Stand-in for the platform SDK's dialog helper (com.yy.mobile.ui.dialog): a plain ok/cancel
// AlertDialog whose buttons call the listener, or a titled one with a single ok button.
package com.yy.mobile.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.TipDialog;

public class DialogLinkManager {
    private final Context context;
    private AlertDialog shown;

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
        show(dialog);
    }

    public void showOkCancelDisDialog(CharSequence title, CharSequence message, CharSequence cancelText,
                                      CharSequence okText, boolean cancelable, boolean canceledOnTouchOutside,
                                      final OkCancelDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, (d, which) -> listener.onCancel())
                .setPositiveButton(okText, (d, which) -> listener.onOk())
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        show(dialog);
    }

    public void showDialog(TipDialog tipDialog) {
        show(tipDialog.create(context));
    }

    /** The context can hold a dialog: not an activity that is finishing or gone. */
    public boolean checkActivityValid() {
        return !(context instanceof Activity)
                || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed());
    }

    public boolean isDialogShowing() {
        return shown != null && shown.isShowing();
    }

    private void show(AlertDialog dialog) {
        shown = dialog;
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
        show(dialog);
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
