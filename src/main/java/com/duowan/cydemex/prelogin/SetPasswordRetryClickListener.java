/*
 * Resend button handler: it reports a statistics event, disables the button, restarts the 60 s
 * countdown and asks PreLoginModel for a new registration SMS code.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

import com.duowan.cydemex.common.StatisticsLogic;

    class SetPasswordRetryClickListener implements View.OnClickListener {

        final SetPasswordActivity activity;

        SetPasswordRetryClickListener(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override public void onClick(View view) {
            StatisticsLogic.getInstance().reportEvent("v2.2 _RetrySMS_Register");
            this.activity.mGetIdentify.setEnabled(false);
            this.activity.startCountDownTimer();
            // getRegSmsCode adds the activity as an observer before the request.
            this.activity.getRegSmsCode(this.activity.mPhoneNum);
        }
    }
