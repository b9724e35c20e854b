/*
 * Forwards register clicks to LoginNewActivity.doRegister, which opens phone registration.
 */
package com.duowan.yylove.prelogin;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {

	private final LoginNewActivity activity;

	public RegisterClickListener(LoginNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doRegister();
	}

}
