/*
 * Reacts to each change in the passport field. The clear icon shows only while the field is
 * focused and non-empty. Any change wipes and re-enables the password field and re-evaluates the
 * privacy box.
 */
package com.duowan.yylove.prelogin;

import android.text.Editable;
import android.text.TextWatcher;

class PassportTextWatcher implements TextWatcher {

	private final LoginNewActivity activity;

	public PassportTextWatcher(LoginNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.mPassportInput.hasFocus()) {
			activity.mPassportInput.setClearIconVisible(s.length() > 0);
		}
		// Clearing the password drops any placeholder label, so a changed account can never reuse
		// a saved-account or guest login.
		activity.mPasswordInput.setText("");
		activity.mPasswordInput.setEnabled(true);

		activity.changedPrivacyCheckBoxStatus();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
