/*
 * Forwards taps on the submit button to the activity's submit handler, the same path the Enter key
 * uses.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final VerifyLoginActivity activity;

    SubmitClickListener(VerifyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitBtnClicked();
    }
}
