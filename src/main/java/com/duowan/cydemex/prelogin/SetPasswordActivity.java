/*
 * Runs the last registration step: the user types the SMS code and a password, the account is
 * registered by phone, then signed in in the background and sent on to the main or
 * gender-selection screen. Next calls onNextBtnClicked, which shows the loading box and starts a
 * 60 s timeout before PreLoginModel.registerByPhone; onRegisterEvent then starts the login, whose
 * success or failure arrives through the notification callbacks. The single timeout covers
 * registration and login together, and localTimeout uses isLoginStart to pick the failure path.
 * registerCallback adds this activity as an observer before each request, and the result handlers
 * remove it again.
 */
package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.main.MainActivity;
import com.duowan.cydemex.person.PersonSelectGenderActivity;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.Timer;
import java.util.TimerTask;

public class SetPasswordActivity extends MakeFriendsActivity
        implements LoginApiCallback.RegisterCallback, NativeMapModelCallback.LoginNotificationCallback {

    /**
     * The watchers and the key listener check the literal lengths 6, 8 and 20 rather than these
     * constants, so a change to the rules must be made in both places.
     */
    private static final int IDENTIFY_LENGTH = 6;
    private static final int INTERVAL_TIME = 1000;
    private static final String TAG = "SetPasswordActivity";
    private static final int MIN_PWD_LENGTH = 8;
    private static final int MAX_PWD_LENGTH = 20;
    /**
     * One-shot wait of 60,000 ms for the whole register-and-login round trip.
     */
    private static final long TIMEOUT_DURATION = 60*1000;
    /**
     * 60 second countdown time
     */
    private static final long COUNT_DOWN_TIMEOUT = 60*INTERVAL_TIME;

    /**
     * These package-private fields are read and changed by the listener classes of this package.
     */
    String mPhoneNum;
    private TextView mSmsOk;
    Button mNextStep;
    Button mGetIdentify;

    MFEditText mIdentifyInput;
    MFEditText mPwdInput;

    private CountDownTimer mTimer;

    private final Types.RegisterFinishedEventData mRegisterData = new Types.RegisterFinishedEventData();
    private String mNotice;

    /**
     * Non-null exactly while the loading dialog shows, which makes repeated showLoading or
     * hideLoading calls do nothing.
     */
    private LoadingTipBox mLoadingtipbox = null;
    /**
     * Replaced on every start and nulled on every stop, since a cancelled Timer cannot schedule
     * again.
     */
    private Timer mTimeoutTimer;
    private TimerTask mTimeoutTimerTask;
    /**
     * Set once the background login is requested; it tells localTimeout whether to send the user
     * back to login or just show a register timeout.
     */
    private boolean isLoginStart = false;

    /**
     * The step before has had the code sent to the number in the "phone" extra: the resend button
     * counts down its 60 s and the notice says where the code went. Next stays disabled until the
     * watchers see a 6-character code and an 8 to 20 character password.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelogin_set_password_activity);
        mPhoneNum = getIntent().getStringExtra("phone");
        mNotice = getString(R.string.prelogin_sms_sent_notice);
        mSmsOk = (TextView) findViewById(R.id.set_password_sms_ok);
        mNextStep = (Button) findViewById(R.id.set_password_next);
        mGetIdentify = (Button) findViewById(R.id.set_password_get_identify);
        mIdentifyInput = (MFEditText) findViewById(R.id.set_password_identify);
        mPwdInput = (MFEditText) findViewById(R.id.set_password_pwd);
        findViewById(R.id.set_password_close).setOnClickListener(new SetPasswordCloseClickListener(this));
        mNextStep.setEnabled(false);
        mNextStep.setOnClickListener(new SetPasswordNextClickListener(this));
        mGetIdentify.setOnClickListener(new SetPasswordRetryClickListener(this));
        mIdentifyInput.addTextChangedListener(new SetPasswordIdentifyWatcher(this));
        mIdentifyInput.setOnKeyListener(new SetPasswordIdentifyKeyListener(this));
        mPwdInput.addTextChangedListener(new SetPasswordPwdWatcher(this));
        mPwdInput.setOnKeyListener(new SetPasswordIdentifyKeyListener(this));
        // The countdown and the notice need the phone number; posting to a Handler runs the notice
        // on a later pass of the main loop rather than inside onCreate.
        if (!StringUtils.isNullOrEmpty(mPhoneNum)) {
            startCountDownTimer();
            new Handler().post(new SetPasswordSmsOkRunnable(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** Stops the countdown and the timeout and leaves the sign-in's observers. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        timeoutStopTimer();
        // Leaving the observers keeps late login notifications from reaching a destroyed screen.
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; every key returns false, so none is reported as handled here.
        if(KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return false;
    }

    /**
     * Keyboard, loading box and timeout come first; registration is only sent when the phone, the
     * trimmed password and the trimmed code are all non-empty.
     */
    final void onNextBtnClicked (View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        showLoading();
        timeoutStartTimer();

        String pwd = mPwdInput.getText().toString().trim();
        String identify = mIdentifyInput.getText().toString().trim();
        if(!StringUtils.isNullOrEmpty(mPhoneNum) && !StringUtils.isNullOrEmpty(pwd) && !StringUtils.isNullOrEmpty(identify)) {
            doRegister(mPhoneNum, pwd, identify);
        }
    }

    final void startCountDownTimer(){
        // With 60,000 ms and a 1,000 ms interval, each tick shows l / 1000 seconds left, so 59,998
        // ms shows 59; onFinish puts the button back.
        mTimer = new CountDownTimer(COUNT_DOWN_TIMEOUT, INTERVAL_TIME) {
            @Override
            public void onTick(long l) {
                mGetIdentify.setText(String.format(SetPasswordActivity.this.getResources().getString(R.string.prelogin_resend),l / INTERVAL_TIME));
            }

            @Override
            public void onFinish() {
                restoreTimer();
            }

        };
        // start count down timer
        mTimer.start();
        // The resend button stays disabled until restoreTimer runs at the end of the countdown.
        mGetIdentify.setEnabled(false);
    }

    private void doRegister(String phone, String pwd, String identify) {
        // The observer is added before the request so the result notification finds it.
        registerCallback();
        GlobalAppManager.getModel(PreLoginModel.class).registerByPhone(phone, identify, pwd);
    }

    final void getRegSmsCode(String phone) {
        registerCallback();
        GlobalAppManager.getModel(PreLoginModel.class).getRegSmsCode(phone);
    }

    private void restoreTimer(){
        mGetIdentify.setText(R.string.prelogin_get_identify);
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        mGetIdentify.setEnabled(true);
    }

    /**
     * Logs in with the same phone number and trimmed password that were just registered.
     */
    private void doLoginInBackground() {
        registerCallback();
        GlobalAppManager.getModel(PreLoginModel.class).login(mPhoneNum, mPwdInput.getText().toString().trim());
        isLoginStart = true;
    }

    /**
     * Registers the LoginNotificationCallback interface with NotificationCenter and adds this
     * activity as its observer.
     */
    private void registerCallback(){
        NotificationCenter.INSTANCE.addCallbacks(NativeMapModelCallback.LoginNotificationCallback.class);
        NotificationCenter.INSTANCE.addObserver(this);
    }
    @Override
    public void onLoginSucceccedNotification() {
        MLog.info(TAG, "Login Success!");
        StatisticsLogic.getInstance().reportEvent("v2.2_RegisterSucces_Register");
        // The timeout and the loading box stop before the jump, which waits 500 ms on a new
        // Handler.
        timeoutStopTimer();
        hideLoading();
        //login successful & jump to the right scene.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goingToJumpSceneAfterLogin();
            }
        }, 500);
        // The observer is removed after the result so a later notification does not act on this
        // screen again.
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onLoginFailedNotification(Types.LoginResultData resCode) {
    }

    /**
     * Stops the timeout and the loading box, then hands resCode to the login screen as its error
     * code.
     */
    public void onLoginFailedNotification(int resCode) {
        //login failed , jump to the login scene and show the error detail msg.
        MLog.error(TAG, "Login failed!resCode=" + resCode);
        timeoutStopTimer();
        hideLoading();
        jumpToLoginAfterLoginFailed(resCode);
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /**
     * Passes reason as the errcode extra and finishes this screen so Back does not return to it.
     */
    private void jumpToLoginAfterLoginFailed(int reason){
        Intent intent = new Intent(this, LoginNewActivity.class);
        intent.putExtra("errcode", reason);
        startActivity(intent);
        this.finish();
    }
    /**
     * Colours the notice in three ranges around the phone number. Example: with a notice of Sent
     * to %s. and the number 12345, start is 8 and end is 13, so 0 to 8 and 13 to 14 take the hint
     * colour and 8 to 13 dark red.
     */
    final void showSmsOkText() {
        // send ok
        String notice = String.format(this.mNotice, this.mPhoneNum);

        int start = notice.indexOf(this.mPhoneNum);
        int end = start + this.mPhoneNum.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(notice);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_edit_hint_color)), 0,
                start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dark_red)), start, end,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_edit_hint_color)), end,
                notice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.mSmsOk.setText(builder);
    }

    final void showOkToast() {
        MFToast.showOK(this, this.getResources().getString(R.string.prelogin_sms_issue_ok));
    }
    /**
     * Shows the dialog only once and dims the window to alpha 0.2 on the UI thread.
     */
    private void showLoading() {
        if (this.mLoadingtipbox == null) {
            this.mLoadingtipbox = new LoadingTipBox();
            this.mLoadingtipbox.setText(this.getResources().getString(R.string.prelogin_registering));
            this.mLoadingtipbox.showDialog(this.mFragmentManager, null, 0);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The dimming goes through runOnUiThread.
                    ProcessUtils.setActivityAlpha(SetPasswordActivity.this, 0.2f);
                }
            });
        }
    }

    private void hideLoading() {
        if (this.mLoadingtipbox != null) {
            this.mLoadingtipbox.hideLoadingDialog();
            this.mLoadingtipbox = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Restores full opacity once the dialog is gone.
                    ProcessUtils.setActivityAlpha(SetPasswordActivity.this, 1.0f);
                }
            });
        }
    }

    private void timeoutStartTimer() {
        // Stopping first leaves mTimeoutTimerTask null, so a fresh task and a fresh Timer are made
        // on every start.
        timeoutStopTimer();
        if (mTimeoutTimerTask == null) {
            mTimeoutTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // localTimeout runs on the UI thread, and only if this task is still current.
                    final TimerTask task = this;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A run already queued when the timeout was stopped or restarted finds
                            // a different or null field and is ignored.
                            if (mTimeoutTimerTask == task) {
                                localTimeout();
                            }
                        }
                    });
                }
            };
        }
        if (mTimeoutTimer == null) {
            mTimeoutTimer = new Timer();
        }
        if (mTimeoutTimerTask != null) {
            mTimeoutTimer.schedule(mTimeoutTimerTask, TIMEOUT_DURATION); // no- repeat
        }
    }

    private void timeoutStopTimer() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
        if (mTimeoutTimerTask != null) {
            mTimeoutTimerTask.cancel();
            mTimeoutTimerTask = null;
        }
    }

    private void localTimeout(){
        MLog.error(TAG, "Local timer timeout");
        hideLoading();
        timeoutStopTimer();
        // Once login has started, the user goes to the login screen with the fixed code 200;
        // before that, only a register-timeout error is shown and the screen stays.
        if (isLoginStart){
            jumpToLoginAfterLoginFailed(200);
            isLoginStart = false;
        } else {
            MFToast.showError(SetPasswordActivity.this,
                    getResources().getString(R.string.prelogin_register_timeout));
        }
    }

    private void goingToJumpSceneAfterLogin(){
        // Every other activity but MainActivity is finished before the next screen opens.
        GlobalAppManager.finishAllActivityExclude(MainActivity.class.getSimpleName());
        if (!GlobalAppManager.getModel(PreLoginModel.class).isNeedPerfectInfoAccount()){
            startActivity(new Intent(this, MainActivity.class));
            MLog.info(TAG, "goingToJumpSceneAfterLogin -> MainActivity!");
        } else {
            // go to the person select gender activity.
            MLog.info(TAG, "goingToJumpSceneAfterLogin -> PersonSelectGenderActivity!");

            // The registration step counter moves on by one before the gender screen opens.
            PreLoginModel.setCellphoneRegCurrentStep(PreLoginModel.getCellphoneRegCurrentStep()+1);
            PersonSelectGenderActivity.navigateFrom(this, false);
        }
    }
    @Override
    public void onRegisterEvent(boolean b, int rescode, String message) {
        MLog.info(TAG, "onRegisterEvent %b,%d,%s", b, rescode, message);
        // The observer is removed at once; on success doLoginInBackground adds it again for the
        // login result.
        NotificationCenter.INSTANCE.removeObserver(this);
        if (b){
            StatisticsLogic.getInstance().reportEvent("v2.2_Register_Start");
            GlobalAppManager.getModel(PreLoginModel.class).setNeedPrefectInfoAccount(mPhoneNum);
            // The timeout and the loading box keep running, so the same 60 s also bounds the
            // login.
            doLoginInBackground();
        } else {
            timeoutStopTimer();
            hideLoading();
            MFToast.showError(SetPasswordActivity.this, message);
        }
    }
}
