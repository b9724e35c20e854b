/*
 * Web step of cellphone binding. The page's commands reach sendCommand, a method marked for
 * JavaScript, as a command name plus JSON parameters. A success command starts a third-party login
 * with the returned mobile number, account info and token. The login result arrives as
 * notification callbacks, guarded by a 30-second local timer. Success opens the change-bind screen
 * after half a second, while failure or timeout returns to the login screen. The pre-login model's
 * binding flag is set on create and cleared three seconds after destroy.
 */
package com.duowan.cydemex.prelogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFWebActivity;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.Timer;
import java.util.TimerTask;

import nativemap.java.callback.NativeMapModelCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BindWebActivity extends MFWebActivity implements NativeMapModelCallback.LoginNotificationCallback {
    private static final String TAG = "BindWebActivity";

    /**
     * These are the command names the page sends. Any other name still runs the phone-number step
     * but nothing after it.
     */
    private final String BIND_SUCCESS = "bindMbCallbackSuccess";
    private final String BIND_FAILED = "bindMbCallbackFailed";

    private Timer mTimeoutTimer;
    private TimerTask mTimeoutTimerTask;
    /**
     * 30 * 1000 ms, so the login has 30 seconds to answer before the local timeout sends the user
     * back to login.
     */
    private static final long TIMEOUT_DURATION = 30 * 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This flag is paired with the delayed reset in onDestroy.
        getModel(PreLoginModel.class).setIsBinding(true);

        if (titleLayout != null) {
            titleLayout.setLeftBtn(R.drawable.common_back_red_arrow, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGoBack();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            doGoBack();
        }
        return false;
    }

    /**
     * Back restarts the bind-cellphone screen, because that screen finished itself when it opened
     * this one.
     */
    private void doGoBack() {
        Intent intent = new Intent(this, BindCellphoneActivity.class);
        startActivity(intent);
        finish();
    }

    @JavascriptInterface
    public void sendCommand(final String jsCmd, final String params) {
        Log.i(TAG, "Bind web call back, jsCmd=" + jsCmd);
        // Bridge calls arrive on a thread other than the UI thread, so parsing, model updates and
        // screen changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONTokener jsonParser = new JSONTokener(params);
                    // Every command's params must hold a "mobile" key. A missing key throws
                    // JSONException, and the catch below then closes the screen.
                    JSONObject person = (JSONObject) jsonParser.nextValue();

                    String phoneNum = person.getString("mobile");
                    // A non-empty number is stored and the device account data is deleted. This
                    // happens before the command is checked, so it holds for success and failure
                    // alike.
                    if (!StringUtils.isNullOrEmpty(phoneNum)) {
                        getModel(DeviceAccountModel.class).setBindPhoneNum(phoneNum);
                        getModel(DeviceAccountModel.class).delDeviceAccountInfo();
                    }

                    // Success also requires "token" and "acctInfo". Failure requires "msg" and
                    // only logs it.
                    if (StringUtils.equal(jsCmd, BIND_SUCCESS)) {
                        String token = person.getString("token");
                        String acctInfo = person.getString("acctInfo");
                        doLoginInBackground(phoneNum, acctInfo, token);
                    } else if (StringUtils.equal(jsCmd, BIND_FAILED)) {
                        String msg = person.getString("msg");
                        Log.e(TAG, "bind failed, failMsg=" + msg);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    finish();
                }
            }
        });
    }

    /**
     * The observer is registered and the timer started before login is requested, so an early
     * reply is still received and the timeout covers the whole wait.
     */
    private void doLoginInBackground(final String phoneNum, final String acctInfo, final String token) {
        registerCallback();
        timeoutStartTimer();
        getModel(PreLoginModel.class).login3rdParty(phoneNum, acctInfo, token);
    }

    private void registerCallback() {
        NotificationCenter.INSTANCE.addCallbacks(NativeMapModelCallback.LoginNotificationCallback.class);
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    public void onLoginSucceccedNotification() {
        Log.i(TAG, "Login Success!");
        timeoutStopTimer();

        // Half a second after success, the change-bind screen opens and this one closes. The
        // observer is removed right away, before the delay runs out.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(BindWebActivity.this, ChangeBindActivity.class);
                startActivity(intent);

                finish();
            }
        }, 500);

        NotificationCenter.INSTANCE.removeObserver(this);
    }

    /** The sign-in's failure reply: its result code goes the way of a failure by code. */
    @Override
    public void onLoginFailedNotification(nativemap.java.Types.LoginResultData result) {
        onLoginFailedNotification(result.loginResult.getValue());
    }

    /**
     * Failure by code only logs the code; every failure leads to the same route back to login.
     */
    public void onLoginFailedNotification(int failReason) {
        Log.e(TAG, "Login failed!resCode=" + failReason);
        goToLoginAfterFailed();
    }

    /**
     * This is synchronized with timeoutStopTimer because the timer task calls it from the timer's
     * own thread. Any earlier timer is cancelled first. A cancelled Timer or TimerTask cannot be
     * scheduled again, so both are rebuilt on each start.
     */
    private synchronized void timeoutStartTimer() {
        timeoutStopTimer();

        if (mTimeoutTimerTask == null) {
            mTimeoutTimerTask = new TimerTask() {
                @Override
                public void run() {
                    loginTimeout();
                }
            };
        }

        if (mTimeoutTimer == null) {
            mTimeoutTimer = new Timer();
        }

        if (mTimeoutTimerTask != null) {
            mTimeoutTimer.schedule(mTimeoutTimerTask, TIMEOUT_DURATION);
        }
    }

    private synchronized void timeoutStopTimer() {
        if (mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }

        if (mTimeoutTimerTask != null) {
            mTimeoutTimerTask.cancel();
            mTimeoutTimerTask = null;
        }
    }

    /**
     * Runs on the timer thread. It clears the timer state there, then moves the screen change onto
     * the UI thread.
     */
    private void loginTimeout() {
        Log.e(TAG, "Login local timer timeout");
        timeoutStopTimer();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                goToLoginAfterFailed();
            }
        });
    }

    /**
     * Shared by login failure and timeout: it opens the login screen, closes this one and stops
     * listening for login results.
     */
    private void goToLoginAfterFailed() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();

        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        NotificationCenter.INSTANCE.removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is non-null only while a login is still pending. Listening resumes only then,
        // so a result that arrives after a pause is still received.
        if (mTimeoutTimer != null) {
            NotificationCenter.INSTANCE.addObserver(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timeoutStopTimer();

        // The binding flag stays set for three more seconds after this screen is destroyed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getModel(PreLoginModel.class).setIsBinding(false);
            }
        }, 3000);

        NotificationCenter.INSTANCE.removeObserver(this);
    }
}
