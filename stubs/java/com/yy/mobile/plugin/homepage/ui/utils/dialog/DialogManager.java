// Stand-in for the host home page's dialog opener (com.yy.mobile.plugin.homepage.ui.utils.dialog):
// shows a DialogConfig over the given activity as the plain TipDialog.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogManager {
    private final Context context;

    public DialogManager(Context context) {
        this.context = context;
    }

    public AlertDialog showDialog(DialogConfig config) {
        AlertDialog dialog = new TipDialog(config.content, config.okText, config.cancelText, config.cancelable,
                config.listener).create(context);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }
}
