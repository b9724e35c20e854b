/*
 * Handles the confirm button of the relogin-after-timeout box by hiding the box and then finishing
 * the verify activity through the observer's reference.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

import com.duowan.cydemex.common.MessageBox;

class RetryLoginClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        msgbox.hideMsgBox();
        outer.activity.goToLoginActivity();
    }
    
    RetryLoginClickListener (LoginResultObserver outer, MessageBox msgbox) {
        this.outer = outer;
        this.msgbox = msgbox;
    }
    
    final LoginResultObserver outer;
    final MessageBox msgbox;
}
