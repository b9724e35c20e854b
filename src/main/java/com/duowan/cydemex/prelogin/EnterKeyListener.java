/*
 * Makes the Enter key in the code input act like the submit button, and hides the soft keyboard
 * first.
 */
package com.duowan.cydemex.prelogin;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EnterKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View v, int keyCode,
                         KeyEvent event) {
        // Only the key-down of Enter is handled and consumed. Any other key or action returns
        // false, so the EditText still receives normal typing.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_ENTER) {

            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(v.getContext().INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            activity.onSubmitBtnClicked();
            return true;
        }

        return false;
    }

    final VerifyLoginActivity activity;
    EnterKeyListener(VerifyLoginActivity activity) {
        this.activity = activity;
    }

}
