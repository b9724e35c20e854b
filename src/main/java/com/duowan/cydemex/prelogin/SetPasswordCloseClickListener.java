/*
 * Close button of the set-password screen: it finishes the activity, whose onDestroy then stops
 * the timers and leaves the observers.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

    class SetPasswordCloseClickListener implements View.OnClickListener {

        final SetPasswordActivity activity;

        SetPasswordCloseClickListener(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override public void onClick(View view) {
            this.activity.finish();
        }
    }
