/*
 * Opens the in-app forgot-password web page, titled with the prelogin_forgetPwd string, when the
 * forgot-password link on the login screen is clicked. It checks the network first against the
 * application context. With no network it shows a toast and opens nothing.
 */
package com.duowan.yylove.prelogin;

import android.view.View;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.yylove.engagement.web.JavascriptProxy;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.util.NetworkUtils;

class ForgetPasswordClickListener implements View.OnClickListener {

	private final LoginNewActivity activity;

	public ForgetPasswordClickListener(LoginNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application())) {
			MFToastUtil.showToast(R.string.prelogin_noNetworkTip);
			return;
		}
		String url = "https://account.example/p/pwd/fgt/m/index.do?appid=YOUR_APP_ID";
		WebFactory.navigateFrom(activity, url, false, JavascriptProxy.class.getName(), "external", activity.getString(R.string.prelogin_forgetPwd));
	}

}
