// Stand-in for the peiwan UI kit's common dialog (com.yy.peiwan.baseui.widget.dialog.CommonDialog),
// which no registry serves: the room's DialogManager over the platform's AlertDialog, one dialog at a time.
package com.yy.peiwan.baseui.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dialog.DialogManager;

public class CommonDialog implements DialogManager {
    private final Context context;
    private AlertDialog dialog;

    public CommonDialog(Context context) {
        this.context = context;
    }

    @Override
    public void showOkCancelDialog(String message, String okText, String cancelText, boolean cancelable, OkCancelListener listener) {
        if (!checkActivityValid()) {
            return;
        }
        dismissDialog();
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    if (listener != null) {
                        listener.onOk();
                    }
                })
                .setNegativeButton(cancelText, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /** With a title; cancelOutside also lets a touch outside the dialog close it. */
    public void showOkCancelDialog(String title, String message, String okText, String cancelText, boolean cancelable,
                                   boolean cancelOutside, OkCancelListener listener) {
        showOkCancelDialog(message, okText, cancelText, cancelable, listener);
        if (dialog != null) {
            dialog.setTitle(title);
            dialog.setCanceledOnTouchOutside(cancelOutside);
        }
    }

    @Override
    public void showOkCancelDialog(String message, String okText, String cancelText, OkCancelListener listener) {
        showOkCancelDialog(message, okText, cancelText, true, listener);
    }

    @Override
    public void showOkCancelDialog(String message, boolean cancelable, OkCancelListener listener) {
        showOkCancelDialog(message, "确定", "取消", cancelable, listener);
    }

    @Override
    public void showOkAndLabelDialog(String message, String okText, boolean cancelable, DialogOkListener listener) {
        if (!checkActivityValid()) {
            return;
        }
        dismissDialog();
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(okText, (d, which) -> {
                    if (listener != null) {
                        listener.onOk();
                    }
                })
                .show();
    }

    @Override
    public boolean checkActivityValid() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
    /** A list of actions with a cancel button; a tap on an entry runs its listener. */
    public void showList(java.util.List<ActionItem> items, String cancelText) {
        if (!checkActivityValid()) {
            return;
        }
        dismissDialog();
        CharSequence[] names = new CharSequence[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        dialog = new AlertDialog.Builder(context)
                .setItems(names, (d, which) -> items.get(which).onClick())
                .setNegativeButton(cancelText, null)
                .show();
    }
}
