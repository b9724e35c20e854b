/*
 * Key listener on both the code field and the password field that makes Enter act like Next when
 * the input is valid.
 */
package com.duowan.cydemex.prelogin;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

    class SetPasswordIdentifyKeyListener implements View.OnKeyListener {

        final SetPasswordActivity activity;

        SetPasswordIdentifyKeyListener(SetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only Enter key-down is handled; all other keys and key-up return false.
            if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            // input_method is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService("input_method");
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            if (this.activity.mIdentifyInput.length() == 6 && this.activity.mPwdInput.length() >= 8
                    && this.activity.mPwdInput.length() <= 20) {
                this.activity.onNextBtnClicked(view);
            }
            // Enter is consumed even when the lengths fail, so the keyboard hides without
            // submitting.
            return true;
        }
    }
