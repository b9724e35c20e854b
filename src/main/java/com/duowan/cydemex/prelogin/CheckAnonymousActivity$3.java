/*
 * Click handler for the login button, built like the register handler. In young mode the click is
 * handed to PrivacyProtectManager with the protect model; otherwise it logs before and after
 * reporting the statistics event, so the log shows whether reporting returned, and then opens
 * LoginNewActivity.
 */
package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.protect.privacy.PrivacyProtectManager;
import com.duowan.cydemex.protect.young.YoungManager;
import com.duowan.yylove.prelogin.LoginNewActivity;

class CheckAnonymousActivity$3 implements View.OnClickListener {

    final CheckAnonymousActivity activity;

    CheckAnonymousActivity$3(CheckAnonymousActivity checkanonymousactivity) {
        this.activity = checkanonymousactivity;
    }

    @Override
    public void onClick(View view) {
        if (YoungManager.INSTANCE.isOpenYoung()) {
            PrivacyProtectManager.INSTANCE.dispatchViewClickEvent(activity, GlobalAppManager.getProtectModel());
        } else {
            MLog.info("test_log_in_click", "before stat.");
            StatisticsLogic.getInstance().reportEvent("v2_3_Login_Welcome");
            MLog.info("test_log_in_click", "after stat.");
            activity.startActivity(new Intent(activity, LoginNewActivity.class));
        }
    }
}
