/*
 * Closes a login-failure message box and leaves the verify screen open. The observer reference is
 * stored, but the click uses only the box.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

import com.duowan.cydemex.common.MessageBox;

class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        msgbox.hideMsgBox();
    }

    DismissClickListener(LoginResultObserver outer, MessageBox msgbox) {
        this.outer = outer;
        this.msgbox = msgbox;
    }

    final LoginResultObserver outer;
    
    final MessageBox msgbox;
}
