/*
 * Screen where the user enters a dynamic code during login. The verify type passed to navigateFrom
 * picks the title; submitting shows a loading box, starts a 10 s timer and sends the code. Each
 * login or code notification hides the loading box, which also stops the timer; if none arrives in
 * time, the timer closes the screen with a timeout warning.
 */
package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

import java.util.Timer;
import java.util.TimerTask;

public class DynamicPasswordActivity extends MakeFriendsActivity implements NativeMapModelCallback.DekeyFailedNotification,
        NativeMapModelCallback.DekeyReceivedNotification, NativeMapModelCallback.LoginNotificationCallback {

    /**
     * Intent extra key holding one of the type values below; a missing extra reads as
     * EDynamicTypeNone.
     */
    private static final String VERIFY_TYPE = "verifyType";
    /**
     * The types are distinct bit values; any other value, including none or a combination of them,
     * gets the mobile token title.
     */
    private static final int EDynamicTypeNone = 0;
    private static final int EDynamicTypeMobileToken = 2;
    private static final int EDynamicTypeHardwareToken = 4;
    private static final int EDynamicTypeSmsCode = 8;
    private static final int EDynamicTypeSecQuestion = 16;

    EditText codeText;

    /**
     * Milliseconds from submit to verifyTimeout if no notification arrives first.
     */
    private static final int TIMEOUT_DURATION = 10000;
    private Timer mTimeoutTimer;
    private TimerTask mTimeoutTimerTask;

    //loading tip box
    private LoadingTipBox mLoadingtipbox = null;


    public static void navigateFrom(Context context, int verifyType) {
        Intent intent = new Intent(context, DynamicPasswordActivity.class);
        intent.putExtra(VERIFY_TYPE,verifyType);
        context.startActivity(intent);
    }

    /**
     * Reads the verify type for the title, sends the back button to the login screen and wires
     * submit to the handler that checks for empty input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setContentView(R.layout.prelogin_dynamic_password_activity); setVerifyTitle(getIntent().getIntExtra(VERIFY_TYPE, EDynamicTypeNone)); ((MFTitle) findViewById(R.id.mf_title_bar)).setLeftBtn(R.drawable.common_back_red_arrow, new DynamicPasswordActivity$1(this)); codeText = (EditText) findViewById(R.id.dynamic_password_code); findViewById(R.id.dynamic_password_submit).setOnClickListener(new DynamicPasswordActivity$2(this)); }

    private void setVerifyTitle(int verifyType) {
        MFTitle title = (MFTitle) findViewById(R.id.mf_title_bar);
        int title_res_id = R.string.dynamic_mobile;
        switch (verifyType) {
            case EDynamicTypeMobileToken:
                title_res_id = R.string.dynamic_mobile;
                break;
            case EDynamicTypeSmsCode:
                title_res_id = R.string.dynamic_sms;
                break;
            case EDynamicTypeHardwareToken:
                title_res_id = R.string.dynamic_hardware;
                break;
            case EDynamicTypeSecQuestion:
                title_res_id = R.string.dynamic_secquestion;
                break;
            default:
                title_res_id = R.string.dynamic_mobile;
                break;
        }
        title.setTitle(title_res_id);
    }

    /**
     * Runs on the Timer thread; finish and the warning are posted to the UI thread.
     */
    private void verifyTimeout() {
        hideLoading();
        stopTimer();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                MFToast.showWarning(DynamicPasswordActivity.this,R.string.dynamic_login_timeout);
            }
        });

    }

    /**
     * Cancels any pending timeout first, then builds a new task and Timer, because a cancelled
     * TimerTask or Timer cannot be scheduled again; a second submit therefore restarts the full 10
     * s.
     */
    final void startTimer() {
        stopTimer();

        if (null == mTimeoutTimerTask) {
            mTimeoutTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Looper.prepare();
                    verifyTimeout();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            };
        }

        if (null == mTimeoutTimer) {
            mTimeoutTimer = new Timer();
        }
        if (mTimeoutTimerTask != null) {
            mTimeoutTimer.schedule(mTimeoutTimerTask, TIMEOUT_DURATION);
        }
    }

    /**
     * Nulling both after cancel is what lets startTimer create fresh ones; with nothing pending
     * this does nothing.
     */
    private void stopTimer() {
        if (null != mTimeoutTimer) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
        if (null != mTimeoutTimerTask) {
            mTimeoutTimerTask.cancel();
            mTimeoutTimerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so a pending timeout does not run after the activity is destroyed.
        stopTimer();
        super.onDestroy();
    }

    final void showLoading() {
        // A box already showing is kept, so repeated submits do not stack dialogs; while it shows,
        // the activity is dimmed to alpha 0.2.
        if (null == mLoadingtipbox) {
            mLoadingtipbox = new LoadingTipBox();
            mLoadingtipbox.setText(getResources().getString(R.string.dynamic_verify));
            mLoadingtipbox.showDialog(mFragmentManager, null, 0);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProcessUtils.setActivityAlpha(DynamicPasswordActivity.this, 0.2f);//加载时降低透明度
                }
            });
        }
    }

    private void hideLoading() {
        stopTimer();
        // Only the first call after showLoading hides the box and restores alpha 1; later calls
        // just stop the timer.
        if (null != mLoadingtipbox) {
            mLoadingtipbox.hideLoadingDialog();
            mLoadingtipbox = null;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProcessUtils.setActivityAlpha(DynamicPasswordActivity.this, 1f);//加载圈回复正常透明度
                }
            });
        }
    }

    @Override
    public void onLoginSucceccedNotification() {
        hideLoading();
        finish();
    }

    /**
     * Each failure path clears the input so the next code is typed fresh; only code receipt clears
     * it without an error toast.
     */
    @Override
    public void onLoginFailedNotification(Types.LoginResultData errorInfo) {
        hideLoading();
        codeText.setText("");
        MFToast.showError(this,R.string.dynamic_login_fail);
    }

    @Override
    public void onDekeyReceivedNotification(long m) {
        hideLoading();
        codeText.setText("");
    }

    @Override
    public void onDekeyFailedNotification() {
        hideLoading();
        codeText.setText("");
        MFToast.showError(this,R.string.dynamic_verify_error);
    }
}
