/*
 * Runs a sign-in screen. It fills the account and password fields from the last login, from a
 * just-registered account or from a picked history entry, then starts one of three PreLoginModel
 * login calls and waits for notifications. While a login is pending, a loading dialog dims the
 * window and a 60,000 ms Timer runs; the success, failure and verify-code callbacks, onResume,
 * onDestroy and the timeout itself stop that timer. The password field also works as a mode flag:
 * if it holds one of two placeholder strings, the stored session is used instead of typed text. A
 * checkbox toggles a list of at most five saved accounts from AccountManager, and each row can
 * delete its account.
 */
package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.yylove.common.JavascriptProxy;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFErrorToast;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.engagement.WebActivity;
import com.duowan.yylove.main.MainActivity;
import com.duowan.cydemex.person.PersonSelectGenderActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.prelogin.preloginprocessmodel.LoginEvent;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.push.MsgPushUtils;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.yylove.yysdkpackage.account.AccountInfo;
import com.duowan.yylove.yysdkpackage.account.AccountManager;
import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.androidlib.util.sdk.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

/**
 * Receives verify-code, login and server-setting notifications once registerCallback has added it
 * as an observer to NotificationCenter.
 */
public class LoginActivity extends MakeFriendsActivity implements NativeMapModelCallback.VerifyCodeReceivedCallback,
        NativeMapModelCallback.LoginNotificationCallback,
        NativeMapModelCallback.ServerSettingFetchedNotificationCallback {
    private static final String TAG = "LoginActivity";

    /**
     * Timer for the local login timeout.
     */
    private Timer mTimeoutTimer;

    /**
     * Task run when the login times out.
     */
    private TimerTask mTimeoutTimerTask;

    /**
     * Duration of timeout.
     */
    private final static long TIMEOUT_DURATION = 60 * 1000;

    // UI references.
    private MFEditText mPassportInput = null;
    /**
     * Besides user input, this field can hold a placeholder string that onLoginBtnClicked compares
     * against to choose the login call.
     */
    private MFEditText mPasswordInput = null;
    private Button mBtnLogin = null;
    /**
     * Non-null exactly while the loading dialog is shown; showLoading and hideLoading use the null
     * check so that repeated calls do nothing.
     */
    private LoadingTipBox mLoadingtipbox = null;
    private PreLoginModel mPreloginModel;
    private boolean mIsDelayExit = false;

    /**
     * Checking it calls checkRecordList(true) to show the saved-account list. Most taps and focus
     * changes uncheck it, which collapses the list again.
     */
    private CheckBox mShowRecordCB;
    private ListView mLoginRecordLV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prelogin_fast_login_activity);
        mPreloginModel = getModel(PreLoginModel.class);
        mPassportInput = (MFEditText) findViewById(R.id.passportinput);
        mPasswordInput = (MFEditText) findViewById(R.id.passwordinput);
        TextView textFetchPassWord = (TextView) findViewById(R.id.forgetPwdTextView);
        TextView textUserRegister = (TextView) findViewById(R.id.userRegisterTextView);

        mBtnLogin = (Button) findViewById(R.id.btn_login);
        // Starts disabled. It is enabled by the password watcher when text is present, by a
        // history pick or by a prefilled stored account.
        mBtnLogin.setEnabled(false);

        mShowRecordCB = (CheckBox) findViewById(R.id.cb_show_record);
        mLoginRecordLV = (ListView) findViewById(R.id.lv_login_record);

        mShowRecordCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the saved-account list and unchecked hides it.
                checkRecordList(isChecked);
            }
        });

        mLoginRecordLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter exists only after checkRecordList has installed one, so it is
                // null-checked here.
                LoginRecordAdapter adapter = (LoginRecordAdapter) parent.getAdapter();
                if(adapter != null){
                    Types.LastLoginUserInfo info = adapter.getItem(position);
                    // Entries with uid 0 or an empty account are ignored. The list still collapses
                    // below.
                    if(info != null && info.uid != 0 && !StringUtils.isNullOrEmpty(info.acccount)){
                        mPassportInput.setText(info.acccount);
                        // The placeholder marks a stored-credential login: onLoginBtnClicked sees
                        // it and calls loginWithExistUser instead of sending it as a password.
                        mPasswordInput.setText(R.string.prelogin_encrypt_password);
                        mBtnLogin.setEnabled(true);
                    }
                }
                // Collapses the list after any row tap, whether or not the entry was used.
                mShowRecordCB.setChecked(false);


            }
        });

        MFTitle titleLayout = (MFTitle) findViewById(R.id.mf_title);
        titleLayout.setTitle(getResources().getString(R.string.prelogin_user_login));
        titleLayout.setRightTextBtn(R.string.prelogin_register, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRegister();
            }
        });

        // Registers before any login can start, so the result notifications reach this activity.
        registerCallback();

        mPassportInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // 当在账号输入框处于编辑模式，且输入内容至少一个字符时，显示输入框清空图标
                if (mPassportInput.hasFocus()) {
                    mPassportInput.setClearIconVisible(charSequence.length() > 0);
                }
                // 当且仅当在用户在输入账号时，做输入框密码的隐藏处理，以免认知错误
                mPasswordInput.setText("");
                // Any account edit wipes the password. That fires the password watcher with length
                // 0, which disables the login button. It also re-enables the field in case guest
                // mode had disabled it.
                mPasswordInput.setEnabled(true);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mPassportInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Losing focus hides the clear icon. Gaining focus shows it only for non-empty
                // text and collapses the record list.
                if (!b)
                    mPassportInput.setClearIconVisible(false);
                else  {
                    mPassportInput.setClearIconVisible
                            (mPassportInput.getText().toString().length() > 0);
                    mShowRecordCB.setChecked(false);
                }
            }
        });

        mPasswordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b)
                    mPasswordInput.setClearIconVisible(false);
                else  {
                    mPasswordInput.setClearIconVisible
                            (mPasswordInput.getText().toString().length() > 0);

                    // Restores masked input, undoing the visible-password type that
                    // checkLatestLoginAccount sets in guest mode.
                    mPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mShowRecordCB.setChecked(false);
                }
            }
        });

        mPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // 当在密码输入框处于编辑模式，且输入内容至少一个字符时，显示输入框清空图标
                mPasswordInput.setClearIconVisible(charSequence.length() > 0 &&
                        mPasswordInput.hasFocus());
                // The button is enabled exactly when the password is non-empty. For example, the
                // empty setText from the account watcher disables it.
                mBtnLogin.setEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mPasswordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // 键盘Enter按键操作。
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        i == KeyEvent.KEYCODE_ENTER) {
                    // Acts only on ACTION_DOWN, so the matching ACTION_UP of the same Enter press
                    // does not trigger a second time.
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }

                    // With either field empty, Enter only hides the keyboard. Enter is consumed
                    // (true) in both cases.
                    if (!mPassportInput.getText().toString().isEmpty()
                            && !mPasswordInput.getText().toString().isEmpty()) {
                        onLoginBtnClicked(view);
                    }

                    return true;
                }

                return false;
            }
        });

        textFetchPassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only a toast is shown. Otherwise a web page opens in
                // WebActivity with the JavascriptProxy class name passed along.
                if (!getModel(CommonModel.class).hasNetwork()) {
                    Toast.makeText(LoginActivity.this,
                            R.string.prelogin_noNetworkTip, Toast.LENGTH_SHORT).show();
                } else {
                    WebActivity.navigateFrom(LoginActivity.this,
                            "https://security.example/p/pwd/fgt/m/index.do?appid=YOUR_APP_ID",
                            false, JavascriptProxy.class.getName(), "external",
                            LoginActivity.this.getString(R.string.prelogin_forgetPwd));
                }
            }
        });

        textUserRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRegister();
            }
        });

        Intent intent = getIntent();
        String passport = intent.getStringExtra("passport");
        // Missing extras default to null and 0, which selects the last-login prefill and skips the
        // error toast.
        int loginErrCodeAfterReg = intent.getIntExtra("errcode", 0);

        // The passport extra only chooses the branch; its value is not used. The prefill comes
        // from the model's latest registered account.
        if (!StringUtils.isNullOrEmpty(passport)) {
            checkRegisterAccount();
        } else {
            checkLatestLoginAccount();
        }

        if (loginErrCodeAfterReg != 0) {
            // A non-zero code is turned into text through LoginEvent and shown for 2000 ms.
            MFErrorToast.makeErrText(this, LoginEvent.getLoginEventDescName(loginErrCodeAfterReg), 2000).show();
        }

        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginBtnClicked(v);
            }
        });

        mPassportInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowRecordCB.setChecked(false);
            }
        });

        mPasswordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowRecordCB.setChecked(false);
            }
        });
    }

    /**
     * As task root it opens MainActivity before finishing, since nothing lies below it in the
     * task. Otherwise it may rejoin the last channel first. A repeat count of 0 ignores
     * auto-repeats from a held key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isTaskRoot()) {
                MainActivity.navigateFrom(this);
                finish();
            } else {
                if (PreLoginModel.needRestoreChannel()) {
                    mPreloginModel.joinLastChannel();
                }
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onVerifyCodeReceived(Types.VerifyCodeReceivedData data) {
        // A verify-code reply counts as a server answer, so the local timeout stops. The loading
        // dialog is left as is.
        timeoutStopTimer();
    }

    @Override
    public void onLoginSucceccedNotification() {
        Log.i(TAG, "Login Success!");
        timeoutStopTimer();
        PreLoginModel preLoginModel = getModel(PreLoginModel.class);
        // Navigation runs only when the cellphone-registration step is at most 1, after 500 ms
        // through a Handler on the calling thread's Looper.
        if (PreLoginModel.getCellphoneRegCurrentStep() <= 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goingToJumpSceneAfterLogin();
                }
            }, 500);
        }
    }

    @Override
    public void onLoginFailedNotification(Types.LoginResultData reason) {
        Log.e(TAG, "Login failed! reason=" + reason.strResult);
        // Stops the timer and the dialog and shows the server's reason text. The button is
        // re-enabled so the user can retry.
        timeoutStopTimer();
        hideLoading();
        MFToastUtil.showErrorToast(reason.strResult);
        mBtnLogin.setEnabled(true);
    }

    @Override
    public void onServerSettingFetchedNotification() {

    }

    /**
     * Has three outcomes: guest mode, a stored-account prefill, or no change when there is no last
     * login or it has a uid of 0 or an empty account.
     */
    private void checkLatestLoginAccount() {
        LastLoginUserInfoPackage lastUserInfo = mPreloginModel.getLastLoginUserInfo();
        if (lastUserInfo != null) {
            // 检查免密登录账号
            String fastLoginAccount = getModel(DeviceAccountModel.class).getFastLoginPassport();
            // Guest mode applies only when the device's fast-login passport equals the last login
            // account.
            if (!StringUtils.isNullOrEmpty(fastLoginAccount) &&
                    StringUtils.equal(lastUserInfo.getAcccount(), fastLoginAccount)) {
                // 免密登录
                fastLoginAccount = getResources().getString(R.string.prelogin_guest) + mPreloginModel.getSetting(fastLoginAccount);
                mPassportInput.setText(fastLoginAccount);
                // The account is set first, because its watcher clears the password. This text
                // then survives and its own watcher enables the login button.
                mPasswordInput.setText(R.string.prelogin_no_password);
                mPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                // The field is disabled, so the no-password placeholder cannot be edited. Clicking
                // it does not refocus it to masked input.
                mPasswordInput.setEnabled(false);
            } else if (lastUserInfo.getUid() != 0
                    && !StringUtils.isNullOrEmpty(lastUserInfo.getAcccount())) {
                // The same ordering applies as in guest mode. The encrypt placeholder then selects
                // loginWithExistUser when login is pressed.
                mPassportInput.setText(lastUserInfo.getAcccount());
                mPasswordInput.setText(getResources().getString(R.string.prelogin_encrypt_password));
                mBtnLogin.setEnabled(true);
                mShowRecordCB.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkRegisterAccount() {
        String latestAccount = mPreloginModel.latestRegisterAccount();

        // An empty latest registered account leaves both fields untouched.
        if (!FP.empty(latestAccount)) {
            setLatestRegisterAccount(latestAccount);
        }
    }

    private void setLatestRegisterAccount(String account) {
        mPassportInput.setText(account);

        boolean islatestRegisterAccount = mPreloginModel.isLatestRegisterAccount();
        // Auto-login runs only when isLatestRegisterAccount is false, 100 ms later so that
        // onCreate can finish first.
        if (!islatestRegisterAccount) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goingToLoginWithRegisterAccount();
                }
            }, 100);
        }
    }

    private void goingToLoginWithRegisterAccount() {
        Types.RegisterFinishedEventData ri = mPreloginModel.getLatestRegisterInfo();
        if (ri != null)  { // 如果有注册数据我们就直接进行登录
            // Logs in with the registration's passport, account info and token. The loading dialog
            // and timeout then cover the wait.
            mPreloginModel.login3rdParty(ri.passport, ri.acctInfo, ri.token);
            showLoading();
            timeoutStartTimer();
        }
    }


    /**
     * Every early exit re-enables the button. Once a login is sent it stays disabled until a
     * failure, the timeout or onResume.
     */
    private void onLoginBtnClicked(View view) {
        // A tap is ignored while an error toast is up, which also stops repeated taps from
        // stacking toasts.
        if (MFErrorToast.isShowing()) {
            return;
        }

        // 收起键盘
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
        mBtnLogin.setEnabled(false);

        if (!getModel(CommonModel.class).hasNetwork()) {
            MFErrorToast.makeErrText(this, getResources().getString(R.string.prelogin_noNetworkTip),
                    2000).show();
            mBtnLogin.setEnabled(true);
        } else {
            String strPassport = mPassportInput.getText().toString();
            String strPassword = mPasswordInput.getText().toString();

            if (strPassport.isEmpty()) {
                MFErrorToast.makeErrText(this, getResources().getString(R.string.prelogin_enterNickTip),
                        3500).show();
                mBtnLogin.setEnabled(true);
            }
            else if (strPassword.isEmpty()) {
                MFErrorToast.makeErrText(this, getResources().getString(R.string.prelogin_enterPasswordTip),
                        3500).show();
                mBtnLogin.setEnabled(true);
            }
            else {

                if (StringUtils.equal(strPassword, getResources().getString(R.string.prelogin_no_password))) {
                    // In guest mode the field shows a label, so the account actually sent comes
                    // from the stored last login.
                    strPassport = mPreloginModel.getLastLoginUserInfo().getAcccount();
                }

                /** 直接调用免密登陆Login流程 */
                if (StringUtils.equal(strPassword, getResources().getString(R.string.prelogin_encrypt_password))
                        || StringUtils.equal(strPassword, getResources().getString(R.string.prelogin_no_password))) {
                    // Either placeholder means a stored session. For example, a history pick puts
                    // the encrypt placeholder here and calls loginWithExistUser(account). Any
                    // other text is a real password sent through login.
                    mPreloginModel.loginWithExistUser(strPassport);
                } else {
                    mPreloginModel.login(strPassport, strPassword);
                }

                showLoading();
                timeoutStartTimer();
            }
        }
    }

    private void doRegister() {
        // Both events are reported on every call, before the network check, so offline taps are
        // counted too.
        StatisticsLogic.getInstance().reportEvent("v2_Register_Login");
        StatisticsLogic.getInstance().reportEvent("v2.2_Register_Login");
        if (!getModel(CommonModel.class).hasNetwork()) {
            Toast.makeText(LoginActivity.this,
                    R.string.prelogin_noNetworkTip, Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(LoginActivity.this, CellPhoneRegActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens MainActivity as task root unless this is the first device-account binding, which goes
     * to gender selection. Otherwise it finishes, clears the saved caller and may rejoin the last
     * channel.
     */
    private void goingToJumpSceneAfterLogin() {
        // Is in task root?
        if (isTaskRoot() && !getModel(DeviceAccountModel.class).isFirstTimeBindingDeviceAccount()) {
            MainActivity.navigateFrom(this);
        } else if (getModel(DeviceAccountModel.class).isFirstTimeBindingDeviceAccount()) {
            /** 首次系统注册登录进入选择性别 */
            PersonSelectGenderActivity.navigateFrom(this, true);
            finish();
        } else {
            finish();
            PreLoginModel.clearCurrentActivity();
            if (PreLoginModel.needRestoreChannel()) {
                mPreloginModel.joinLastChannel();
            }
        }
    }

    private void timeoutStartTimer() {
        // Stops the timer before starts it.
        timeoutStopTimer();

        if (mTimeoutTimerTask == null) {
            mTimeoutTimerTask = new TimerTask() {
                @Override public void run() {
                    // The task runs on the Timer's own background thread, which has no Looper
                    // until one is prepared here.
                    Looper.prepare();
                    loginTimeout();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            };
        }

        if (mTimeoutTimer == null) {
            mTimeoutTimer = new Timer();
        }

        if (mTimeoutTimerTask != null) {
            // Fires once, 60,000 ms after scheduling, unless stopped first.
            mTimeoutTimer.schedule(mTimeoutTimerTask, TIMEOUT_DURATION);
        }
    }

    /**
     * Cancels and drops both objects. Calling it when nothing is scheduled does nothing, so every
     * exit path can call it.
     */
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

    /**
     * Runs on the Timer thread. hideLoading posts its alpha reset, and the button and toast
     * updates are posted here through runOnUiThread.
     */
    private void loginTimeout() {
        Log.e(TAG, "Login local timer timeout");
        hideLoading();
        timeoutStopTimer();
        runOnUiThread(new Runnable() {
            @Override public void run() {
                mBtnLogin.setEnabled(true);
                MFErrorToast.makeErrText(LoginActivity.this, getResources().getString(R.string.prelogin_timeoutTip), 3500).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen clears any pending-login state and re-enables the button,
        // whatever the field contents.
        hideLoading();
        timeoutStopTimer();
        mBtnLogin.setEnabled(true);
        MsgPushUtils.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        // Stops the timer so the timeout cannot fire against a destroyed activity.
        timeoutStopTimer();
    }

    /**
     * Repeated calls do nothing while a dialog exists. The window alpha is set to 0.2 on the UI
     * thread.
     */
    private void showLoading() {
        if (null == mLoadingtipbox) {
            mLoadingtipbox = new LoadingTipBox(this);
            mLoadingtipbox.setText(R.string.prelogin_loging);
            mLoadingtipbox.showDialog(0);

            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    ProcessUtils.setActivityAlpha(LoginActivity.this, 0.2f);
                }
            });
        }
    }

    /**
     * May run on the Timer thread via loginTimeout, so the alpha reset to 1.0 is posted to the UI
     * thread.
     */
    private void hideLoading() {
        if (mLoadingtipbox != null) {
            mLoadingtipbox.hideDialog();
            mLoadingtipbox = null;

            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    ProcessUtils.setActivityAlpha(LoginActivity.this, 1.0f);
                }
            });
        }
    }

    /**
     * Registers callbacks.
     */
    private void registerCallback() {
        // The two callback interfaces are declared to NotificationCenter before this activity is
        // added as an observer.
        NotificationCenter.INSTANCE.addCallbacks(NativeMapModelCallback.VerifyCodeReceivedCallback.class);
        NotificationCenter.INSTANCE.addCallbacks(NativeMapModelCallback.LoginNotificationCallback.class);

        NotificationCenter.INSTANCE.addObserver(this);
    }

    /**
     * Starts LoginActivity unless the user is in a channel with a zero sid.
     */
    public static void navigateForm(final Context context) {
        if (!PreLoginModel.isInChannelWithZeroSid()) {
            // Records the caller's class; the finish branch of goingToJumpSceneAfterLogin clears
            // it again.
            PreLoginModel.saveCurrentActivity(context.getClass());
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void finish() {
        // Closes the dialog on every finish path, including back-key and post-login exits.
        hideLoading();
        super.finish();
    }

    /**
     * Null or empty account data returns early and leaves the list's visibility unchanged.
     */
    public void checkRecordList(boolean isChecked){

        if(isChecked){
            List<AccountInfo> info = AccountManager.getInstance().getAccounts();
            List<Types.LastLoginUserInfo> recordList = convertAcountInfo(info);

            if(recordList == null || recordList.size() == 0){
                return;
            }

            Collections.reverse(recordList);
            // Takes at most five entries after reversing. For example, seven accounts a to g
            // reversed give g to a, which keeps g, f, e, d and c.
            recordList = recordList.subList(0, recordList.size() <= 5 ? recordList.size(): 5);

            // The adapter is reused on later checks with new items, so the list keeps a single
            // adapter.
            LoginRecordAdapter adapter = (LoginRecordAdapter)mLoginRecordLV.getAdapter();

            if(adapter != null){
                adapter.setItems(recordList);
            }else{
                adapter = new LoginRecordAdapter(this, recordList);
                mLoginRecordLV.setAdapter(adapter);
            }
            mLoginRecordLV.setVisibility(View.VISIBLE);
        }else{
            mLoginRecordLV.setVisibility(View.GONE);
        }
    }

    private List<Types.LastLoginUserInfo> convertAcountInfo(List<AccountInfo> accountInfos){
        // A null input gives null, which checkRecordList treats as empty. Otherwise account, url
        // and uid are copied into new entries.
        List<Types.LastLoginUserInfo> lastLoginUserInfos = accountInfos == null ? null : new ArrayList<Types.LastLoginUserInfo>() ;

        if(accountInfos == null){
            return lastLoginUserInfos;
        }
        for(AccountInfo info:accountInfos){
            Types.LastLoginUserInfo lastLoginUserInfo = new Types.LastLoginUserInfo();
            lastLoginUserInfo.acccount = info.account;
            lastLoginUserInfo.headUrl = info.url;
            lastLoginUserInfo.uid = info.uid;
            lastLoginUserInfos.add(lastLoginUserInfo);
        }

        return lastLoginUserInfos;
    }


    /**
     * Shows one saved account per row, with a portrait, the account text and a delete icon. It
     * works on the inherited items list.
     */
    private class LoginRecordAdapter extends BaseAdapter<Types.LastLoginUserInfo>{

        private Context mContext;

        public LoginRecordAdapter(Context ctx,List<Types.LastLoginUserInfo> recordList ){
            this.mContext = ctx;
            this.items = recordList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // New rows inflate the layout and cache their views in a ViewHolder tag. Recycled rows
            // reuse that tag.
            if(convertView == null){
               convertView = LayoutInflater.from(mContext).inflate(R.layout.item_login_record, null);
                holder = new ViewHolder();
                holder.mPortraitView = (CircleImageView) convertView.findViewById(R.id.civ_portrait);
                holder.mAccountTV = (TextView) convertView.findViewById(R.id.tv_account);
                holder.mDeleteIV = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            Image.loadPortrait(items.get(position).headUrl, holder.mPortraitView);
            holder.mAccountTV.setText(items.get(position).acccount);
            // A new listener is bound on each getView, so the recycled icon always acts on this
            // row's position.
            holder.mDeleteIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Types.LastLoginUserInfo info = getItem(position);
                    if(info != null){
                        AccountInfo accountInfo = new AccountInfo();
                        accountInfo.uid = info.uid;
                        // Deletes from AccountManager by uid alone, then removes the row locally
                        // and refreshes the list.
                        AccountManager.getInstance().delete(accountInfo);
                        items.remove(position);
                        notifyDataSetChanged();
                        // Removing the last entry hides both the list and the checkbox that opens
                        // it.
                        if(items.size() == 0){
                            mLoginRecordLV.setVisibility(View.GONE);
                            mShowRecordCB.setVisibility(View.GONE);
                        }

                        // If the fields hold the deleted account with the stored placeholder, both
                        // are cleared so the next login cannot target the removed record.
                        if (StringUtils.equal(mPassportInput.getText().toString(), info.acccount)
                                && StringUtils.equal(mPasswordInput.getText().toString(),
                                getString(R.string.prelogin_encrypt_password))) {
                            mPassportInput.setText("");
                            mPasswordInput.setText("");
                        }
                    }
                }
            });
            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
         */
        private class ViewHolder{
            public CircleImageView mPortraitView;
            public TextView mAccountTV;
            public ImageView mDeleteIV;
        }

    }
}
