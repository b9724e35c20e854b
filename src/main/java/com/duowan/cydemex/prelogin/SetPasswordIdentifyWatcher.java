/*
 * Keeps Next enabled only while the code field holds exactly 6 characters and the password 8 to
 * 20.
 */
package com.duowan.cydemex.prelogin;

import android.text.Editable;
import android.text.TextWatcher;

    class SetPasswordIdentifyWatcher implements TextWatcher {

        final SetPasswordActivity activity;

        SetPasswordIdentifyWatcher(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override public void afterTextChanged(Editable editable) {
        }

        @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Example: a 6-character code with a 7-character password leaves Next disabled; typing
            // an eighth password character is then caught by the password watcher.
            this.activity.mNextStep.setEnabled(
                    text.length() == 6 && this.activity.mPwdInput.length() >= 8 && this.activity.mPwdInput.length() <= 20);
        }
    }
