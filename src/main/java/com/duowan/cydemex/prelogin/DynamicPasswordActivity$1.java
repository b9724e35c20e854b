/*
 * Back button handler for the title bar of DynamicPasswordActivity: it returns the user to the
 * login screen through LoginNewActivity.navigateForm.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;
import com.duowan.yylove.prelogin.LoginNewActivity;

class DynamicPasswordActivity$1 implements View.OnClickListener {

    final DynamicPasswordActivity activity;

    DynamicPasswordActivity$1(DynamicPasswordActivity p1) {
        activity = p1;
    }

    public void onClick(View p1) {
        LoginNewActivity.navigateForm(activity);
    }
}
