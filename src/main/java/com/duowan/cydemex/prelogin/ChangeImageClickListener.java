/*
 * Sets the activity's flag when the code image is tapped, so the next received code is not
 * reported as a wrong answer.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

class ChangeImageClickListener implements View.OnClickListener {
    final VerifyLoginActivity activity;

    ChangeImageClickListener(VerifyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mIsChangeVerifyImg = true;
    }

}
