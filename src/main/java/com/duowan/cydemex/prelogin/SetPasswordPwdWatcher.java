/*
 * Mirror of the code watcher for the password field, so Next updates whichever field changes last.
 */
package com.duowan.cydemex.prelogin;

import android.text.Editable;
import android.text.TextWatcher;

    class SetPasswordPwdWatcher implements TextWatcher {

        final SetPasswordActivity activity;

        SetPasswordPwdWatcher(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override public void afterTextChanged(Editable editable) {
        }

        @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Example: with a 6-character code, 8 to 20 password characters enable Next, while 21
            // disable it again.
            this.activity.mNextStep.setEnabled(text.length() >= 8 && text.length() <= 20
                    && this.activity.mIdentifyInput.length() == 6);
        }
    }
