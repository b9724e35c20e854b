package com.duowan.cydemex.prelogin;

import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import nativemap.java.NativeMapModel;

class DynamicPasswordActivity$2 implements View.OnClickListener {

    final DynamicPasswordActivity activity;

    DynamicPasswordActivity$2(DynamicPasswordActivity p1) {
        activity = p1;
    }

    /**
     * Empty input only shows a warning. Otherwise the code is sent for verification and the
     * loading box and the 10 s timeout start.
     */
    public void onClick(View p1) {
        if (activity.codeText.getText() != null && activity.codeText.getText().length() > 0) {
            activity.showLoading();
            activity.startTimer();
            NativeMapModel.answerDekeyCodeVerify(activity.codeText.getText().toString());
        } else {
            MFToast.showWarning(activity, R.string.person_input_empty);
        }
    }
}
