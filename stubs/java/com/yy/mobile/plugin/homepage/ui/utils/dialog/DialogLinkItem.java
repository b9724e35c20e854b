// Stand-in for the host home page's confirm dialog item (com.yy.mobile.plugin.homepage.ui.utils.dialog):
// a titled ok/cancel tip whose buttons call the given callback.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import com.cydemex.gameapi.service.ConfirmDialogCallback;

public class DialogLinkItem extends TipDialog {

    public DialogLinkItem(CharSequence title, CharSequence okText, CharSequence cancelText, boolean cancelable,
                          boolean dismissNotOk, final ConfirmDialogCallback callback) {
        super(title, okText, cancelText, cancelable, new TipDialogListener() {
            @Override
            public void onOk() {
                callback.onOk();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }
}
