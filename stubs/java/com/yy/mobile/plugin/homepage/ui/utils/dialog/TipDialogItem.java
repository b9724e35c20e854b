// Stand-in for the host home page's one-button tip (com.yy.mobile.plugin.homepage.ui.utils.dialog):
// a message with an ok button; the listener, when given, hears the ok.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public class TipDialogItem extends TipDialog {

    public TipDialogItem(CharSequence message, boolean cancelable, boolean canceledOnTouchOutside,
                         final TipDialogListener listener) {
        super(message, "确定", null, cancelable, new TipDialogListener() {
            @Override
            public void onOk() {
                if (listener != null) {
                    listener.onOk();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
