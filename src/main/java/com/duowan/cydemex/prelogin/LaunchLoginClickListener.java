/*
 * Handles the launch screen's login button: it reports a statistics event, opens LoginNewActivity
 * and finishes the launch screen.
 */
package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.view.View;

import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.prelogin.LoginNewActivity;

    class LaunchLoginClickListener implements View.OnClickListener {
        final LaunchActivity activity;

        LaunchLoginClickListener(LaunchActivity activity) {
            this.activity = activity;
        }

        @Override public void onClick(View view) {
            StatisticsLogic.getInstance().reportEvent("v2_Login_Login");
            Intent intent = new Intent(this.activity, LoginNewActivity.class);
            this.activity.startActivity(intent);
            // Finishing removes the launch screen from the back stack, so Back from login does not
            // return to it.
            this.activity.finish();
        }
    }
