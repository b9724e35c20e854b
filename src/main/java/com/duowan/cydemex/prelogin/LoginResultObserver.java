/*
 * Receives login results from NotificationCenter for the verify screen, which registers it in
 * onCreate. On success or on an integer failure code, it first closes the pending loading dialog
 * and clears the activity's reference. It then either finishes the activity or shows a message box
 * whose button listener holds this observer and the box. After handling either result it
 * unregisters itself, so a later result is not received. The overload taking LoginResultData does
 * nothing.
 */
package com.duowan.cydemex.prelogin;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.prelogin.preloginprocessmodel.LoginEvent;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.androidlib.util.notification.NotificationCenter;

class LoginResultObserver implements NativeMapModelCallback.LoginNotificationCallback {

    @Override
    public void onLoginSucceccedNotification() {
        if (activity.mLoadingtipbox != null) {
            activity.mLoadingtipbox.hideLoadingDialog();
            activity.mLoadingtipbox = null;
        }
        activity.goToLoginActivity();
        NotificationCenter.INSTANCE.removeObserver(this);
    }


    public void onLoginFailedNotification(int errorCode) {
        if (activity.mLoadingtipbox != null) {
            activity.mLoadingtipbox.hideLoadingDialog();
            activity.mLoadingtipbox = null;
        }

        // Code 200 uses the timeout-relogin text and 3 the wrong-password text, and both of their
        // buttons end the activity. Any other code shows the text LoginEvent gives for it, and its
        // button only closes the box.
        if (errorCode == 200) {
            final MessageBox msgbox = new MessageBox(activity);
            msgbox.setText(activity.getResources().getString(R.string.prelogin_verify_timeout_relogin));
            msgbox.setButtonText(activity.getResources().getString(R.string.common_confirm), new RetryLoginClickListener(LoginResultObserver.this, msgbox));
            msgbox.showMsgBox();

        } else if (errorCode == 3) {
            final MessageBox msgbox = new MessageBox(activity);
            msgbox.setText(activity.getResources().getString(R.string.prelogin_password_wrong_relogin));
            msgbox.setButtonText(activity.getResources().getString(R.string.common_confirm), new ExitLoginClickListener(LoginResultObserver.this, msgbox));
            msgbox.showMsgBox();

        } else {
            final MessageBox msgbox = new MessageBox(activity);
            msgbox.setText(LoginEvent.getLoginEventDescName(errorCode));
            msgbox.setButtonText(activity.getResources().getString(R.string.common_confirm), new DismissClickListener(LoginResultObserver.this, msgbox));
            msgbox.showMsgBox();
        }

        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onLoginFailedNotification(Types.LoginResultData resultCode) {
    }

    LoginResultObserver(VerifyLoginActivity activity) {
        this.activity = activity;
    }

    final VerifyLoginActivity activity;
}
