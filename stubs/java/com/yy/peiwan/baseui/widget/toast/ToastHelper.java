// Stand-in for the platform's short toast call (com.yy.peiwan): shows the text as ToastUtil does.
package com.yy.peiwan.baseui.widget.toast;

public class ToastHelper {

    public static void show(CharSequence text) {
        ToastUtil.showToast(text);
    }
}
