/*
 * Forwards login button clicks to LoginNewActivity.onLoginBtnClicked, which does all the checks
 * and starts the login.
 */
package com.duowan.yylove.prelogin;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

	private final LoginNewActivity activity;

	public LoginClickListener(LoginNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onLoginBtnClicked(v);
	}

}
