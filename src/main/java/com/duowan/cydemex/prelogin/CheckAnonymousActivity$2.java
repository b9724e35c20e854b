/*
 * Click handler for the register button. While young mode is on, the click goes to
 * PrivacyProtectManager together with the app's protect model instead; otherwise it reports a
 * statistics event and opens CellPhoneRegActivity on top of the host activity.
 */
package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.protect.privacy.PrivacyProtectManager;
import com.duowan.cydemex.protect.young.YoungManager;

class CheckAnonymousActivity$2 implements View.OnClickListener {

    final CheckAnonymousActivity activity;

    CheckAnonymousActivity$2(CheckAnonymousActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (YoungManager.INSTANCE.isOpenYoung()) {
            PrivacyProtectManager.INSTANCE.dispatchViewClickEvent(activity, GlobalAppManager.getProtectModel());
        } else {
            StatisticsLogic.getInstance().reportEvent("v2_3_Register_Welcome");
            activity.startActivity(new Intent(activity, CellPhoneRegActivity.class));
        }
    }
}
