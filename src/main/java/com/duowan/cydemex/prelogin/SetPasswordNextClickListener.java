/*
 * Next button handler that hands the click to onNextBtnClicked, which hides the keyboard, shows
 * loading and starts registration.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

    class SetPasswordNextClickListener implements View.OnClickListener {

        final SetPasswordActivity activity;

        SetPasswordNextClickListener(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override public void onClick(View view) {
            this.activity.onNextBtnClicked(view);
        }
    }
