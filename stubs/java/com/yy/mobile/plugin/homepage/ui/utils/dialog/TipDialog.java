// Stand-in for the host home page's tip dialog (com.yy.mobile.plugin.homepage.ui.utils.dialog): a
// message with an ok and a cancel button, shown as a plain AlertDialog by DialogLinkManager.showDialog.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class TipDialog {
    private final CharSequence content;
    private final CharSequence okText;
    private final CharSequence cancelText;
    private final boolean cancelable;
    private final TipDialogListener listener;

    public TipDialog(CharSequence content, CharSequence okText, CharSequence cancelText, boolean cancelable,
                     TipDialogListener listener) {
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    public AlertDialog create(Context context) {
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(okText, (d, which) -> listener.onOk())
                .setNegativeButton(cancelText, (d, which) -> listener.onCancel())
                .setCancelable(cancelable)
                .create();
    }
}
