/*
 * On focus, the password field shows its clear icon only when it has text and switches back to
 * masked password input. On blur the icon is hidden.
 */
package com.duowan.yylove.prelogin;

import android.text.InputType;
import android.view.View;

class PasswordFocusChangeListener implements View.OnFocusChangeListener {
	private final LoginNewActivity activity;

	public PasswordFocusChangeListener(LoginNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			activity.mPasswordInput.setClearIconVisible(false);
		} else {
			String content = activity.mPasswordInput.getText().toString();
			activity.mPasswordInput.setClearIconVisible(content.length() > 0);
			// Undoes the visible-password type set for the guest label, so anything typed is
			// masked.
			activity.mPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
