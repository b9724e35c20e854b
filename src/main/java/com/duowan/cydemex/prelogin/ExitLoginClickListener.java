/*
 * Handles the confirm button of the wrong-password box: it finishes the verify activity through
 * the observer's reference, then hides the box.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

import com.duowan.cydemex.common.MessageBox;

class ExitLoginClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        outer.activity.goToLoginActivity();
        msgbox.hideMsgBox();
    }

    ExitLoginClickListener(LoginResultObserver outer, MessageBox msgbox) {
        this.outer = outer;
        this.msgbox = msgbox;
    }

    final LoginResultObserver outer;

    final MessageBox msgbox;
}
