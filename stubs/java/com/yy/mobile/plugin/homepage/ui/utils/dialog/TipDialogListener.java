// Stand-in for the host home page's tip dialog callbacks (com.yy.mobile.plugin.homepage.ui.utils.dialog).
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

public interface TipDialogListener {
    void onOk();

    void onCancel();
}
