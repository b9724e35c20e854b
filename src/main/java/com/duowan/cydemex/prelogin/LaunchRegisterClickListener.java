/*
 * Handles the launch screen's register button: it reports two statistics events, checks the
 * network, then opens CellPhoneRegActivity with a URL and a title.
 */
package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.util.NetworkUtils;

    class LaunchRegisterClickListener implements View.OnClickListener {

        final LaunchActivity activity;

        LaunchRegisterClickListener(LaunchActivity activity) {
            this.activity = activity;
        }

        @Override public void onClick(View view) {
            StatisticsLogic.getInstance().reportEvent("v2_Register_Login");
            // The same click is reported under two event names.
            StatisticsLogic.getInstance().reportEvent("v2.2_Register_Login");
            // Without a network only a toast shows and nothing is opened.
            if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application())) {
                MFToastUtil.showToast(R.string.prelogin_noNetworkTip);
                return;
            }
            Intent intent = new Intent(this.activity, CellPhoneRegActivity.class);
            intent.putExtra("url", CellPhoneRegActivity.REGISTER_URL);
            intent.putExtra("title", this.activity.getResources().getString(R.string.prelogin_userregister));
            // Unlike the login button, this does not finish the launch screen, so Back returns to
            // it.
            this.activity.startActivity(intent);
        }

    }
