/*
 * Treats Enter on the password field as a login. It hides the keyboard and submits only when both
 * fields are non-empty.
 */
package com.duowan.yylove.prelogin;

import android.view.KeyEvent;
import android.view.View;

class PasswordKeyListener implements View.OnKeyListener {

	private final LoginNewActivity activity;

	public PasswordKeyListener(LoginNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				activity.hideSoftInput(v);
				if (!activity.mPassportInput.getText().toString().isEmpty() && !activity.mPasswordInput.getText().toString().isEmpty()) {
					activity.onLoginBtnClicked(v);
				}
				// Enter is consumed even when nothing is submitted; all other keys pass through.
				return true;
			}
		}
		return false;
	}

}
