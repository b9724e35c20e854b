/*
 * Welcome screen for a user who is not logged in, with look-around, register and login buttons
 * whose handlers are the numbered listener classes. Back needs two presses within 1500 ms to exit
 * the process, and a login success notification closes the screen.
 */
package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFToastUtil;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

public class CheckAnonymousActivity extends MakeFriendsActivity implements NativeMapModelCallback.LoginNotificationCallback {
    /**
     * True during the 1500 ms after a first back press; a second press in that window exits the
     * process.
     */
    private boolean isDisplayExit = false;

    public CheckAnonymousActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelogin_check_anonymous_activity);
        findViewById(R.id.check_anonymous_look_around).setOnClickListener(new CheckAnonymousActivity$1(this));
        findViewById(R.id.check_anonymous_register).setOnClickListener(new CheckAnonymousActivity$2(this));
        findViewById(R.id.check_anonymous_login).setOnClickListener(new CheckAnonymousActivity$3(this));
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public static void navigateFrom(Context context) {
        context.startActivity(new Intent(context, CheckAnonymousActivity.class));
    }

    /**
     * Every finish, including those from the look-around button and from login success, uses a
     * fade in and fade out.
     */
    public void finish() {
        super.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; key repeats are ignored so one long press cannot count as
        // two presses.
        if (keyCode == 4 && event.getRepeatCount() == 0) {
            if (!this.isDisplayExit) {
                this.isDisplayExit = true;
                MFToastUtil.showToast(R.string.main_back_bnt_toast_tip);
                GlobalAppManager.mHandler.postDelayed(new Runnable() {
                    public void run() {
                        CheckAnonymousActivity.this.isDisplayExit = false;
                    }
                }, 1500L);
            } else {
                GlobalAppManager.getModel(CommonModel.class).exitProcess();
            }

            // Back is always consumed here, so the default back handling never closes this
            // activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void onLoginSucceccedNotification() {
        this.finish();
    }

    public void onLoginFailedNotification(Types.LoginResultData errorInfo) {
    }

    public void onLoginFailedNotification(int retCode) {
    }
}
