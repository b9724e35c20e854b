/*
 * Keeps the password field's clear icon and the login button in step with the password text.
 */
package com.duowan.yylove.prelogin;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {

	private final LoginNewActivity activity;

	public PasswordTextWatcher(LoginNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.mPasswordInput.setClearIconVisible(s.length() > 0 && activity.mPasswordInput.hasFocus());
		// An empty password disables login, and any text enables it, including the placeholder
		// labels.
		activity.mBtnLogin.setEnabled(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
