// Stand-in for the host home page's dialog settings (com.yy.mobile.plugin.homepage.ui.utils.dialog):
// the message, the two button words, whether back and an outside touch close it, and its listener.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public class DialogConfig {
    final CharSequence content;
    final CharSequence okText;
    final CharSequence cancelText;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;
    final TipDialogListener listener;

    public DialogConfig(CharSequence content, CharSequence okText, CharSequence cancelText, boolean cancelable,
                        boolean canceledOnTouchOutside, TipDialogListener listener) {
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.listener = listener;
    }
}
