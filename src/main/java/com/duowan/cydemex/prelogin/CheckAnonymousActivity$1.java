/*
 * Click handler for the look-around button of CheckAnonymousActivity: it reports a statistics
 * event and closes the activity, whose finish override adds a fade transition.
 */
package com.duowan.cydemex.prelogin;

import android.view.View;

import com.duowan.cydemex.common.StatisticsLogic;

class CheckAnonymousActivity$1 implements View.OnClickListener {

    final CheckAnonymousActivity activity;

    CheckAnonymousActivity$1(CheckAnonymousActivity checkanonymousactivity) {
        this.activity = checkanonymousactivity;
    }

    @Override
    public void onClick(View view) {
        StatisticsLogic.getInstance().reportEvent("v2_3_LookAround_Welcome");
        activity.finish();
    }
}
