// Stand-in for the host program's real-name dialog (com.yy.mobile.plugin.homepage): the host is
// not rebuilt, so this is the type that the real-name API hands out: a tip dialog.
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public class RealNameDialog extends TipDialog {
    public RealNameDialog(CharSequence content, CharSequence okText, CharSequence cancelText, boolean cancelable,
                          TipDialogListener listener) {
        super(content, okText, cancelText, cancelable, listener);
    }
}
