/*
 * Runs the pre-login screen. It fills the passport and password fields from a saved, guest or
 * freshly registered account and shows up to five recent accounts in a horizontal gallery. It then
 * starts a password, saved-account or third-party login through PreLoginModel. Results arrive
 * through NotificationCenter callbacks and through the bus events routed by
 * LoginNewActivity$$EventBinder. The success, failure and timeout paths each stop the local
 * timeout timer and hide the shared loading dialog. The login button is disabled while a login is
 * in flight and re-enabled on failure, timeout or a bind-phone success.
 */
package com.duowan.yylove.prelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.ToastWithLinkView;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.h5.event.JS_CallBack_BindPhone_Success_Event;
import com.duowan.yylove.main.MainActivity;
import com.duowan.cydemex.person.PersonSelectGenderActivity;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.prelogin.adapter.LoginUserAdapter;
import com.duowan.cydemex.prelogin.components.MFEditText;
import com.duowan.yylove.prelogin.helper.GalleryLayoutManager;
import com.duowan.cydemex.prelogin.helper.ScaleTransformer;
import com.duowan.cydemex.prelogin.CellPhoneRegActivity;
import com.duowan.cydemex.prelogin.DeviceAccountModel;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.prelogin.privacypolicy.PrivacyPolicyUtils;
import com.duowan.yylove.protect.act.YoungSummaryActivity;
import com.duowan.cydemex.protect.young.YoungManager;
import com.duowan.yylove.share.ShareModel;
import com.duowan.yylove.share.ShareWBModel;
import com.duowan.yylove.share.ShareWXModel;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ValidateTime;
import com.duowan.yylove.yysdkpackage.account.AccountInfo;
import com.duowan.yylove.yysdkpackage.account.AccountManager;
import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;
import com.duowan.cydemex.yysdkpackage.eventargs.Login_Failed_NeedBindPhone_Event;
import nativemap.java.Types.LastLoginUserInfo;
import nativemap.java.Types.LoginResultData;
import nativemap.java.Types.RegisterFinishedEventData;
import nativemap.java.Types.SPersonBaseInfo;
import nativemap.java.Types.VerifyCodeReceivedData;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.SwitchManager;
import com.yy.android.sharesdk.ShareSdk;
import com.yy.android.sharesdk.impl.BindInfo;
import com.yy.android.sharesdk.impl.OnActionResultListener;
import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.qzone.QTokenInfoV2;
import com.yy.android.sharesdk.sina.SinaTokenInfo;
import com.yy.android.sharesdk.weixin.WxTokenInfo;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

import com.duowan.cydemex.util.ToastUtil;

/**
 * 预登录界面
 */
@Route(path = "/app/login")
public class LoginNewActivity extends MakeFriendsActivity implements NativeMapModelCallback.LoginNotificationCallback, NativeMapModelCallback.VerifyCodeReceivedCallback {
	private static final String TAG = "LoginNewActivity";
	/**
	 * Package-visible because the text, focus and key listeners in this package read and change
	 * these fields directly.
	 */
	MFEditText mPassportInput = null;
	MFEditText mPasswordInput = null;

	/**
	 * Disabled by onLoginBtnClicked and by checkLatestLoginAccount. Re-enabled by login failure,
	 * the local timeout, bind-phone success, picking a saved account, or typing a non-empty
	 * password.
	 */
	Button mBtnLogin = null;


	/**
	 * Null means no loading dialog is up. showLoading creates it, and hideLoading dismisses it and
	 * resets it to null.
	 */
	private LoadingTipBox mLoadingtipbox = null;


	private boolean mIsDelayExit = false;

	private PreLoginModel mPreloginModel;

	/**
	 * Its test() result decides whether a login click goes any further.
	 */
	private ValidateTime mValidateTime = new ValidateTime();

	/**
	 * 60 × 1000 = 60000 ms, so one minute.
	 */
	private static final long TIMEOUT_DURATION = 60 * 1000;

	/**
	 * The timer and its task are created together by timeoutStartTimer and both reset to null by
	 * timeoutStopTimer.
	 */
	private Timer mTimeoutTimer;

	private TimerTask mTimeoutTimerTask;

	/**
	 * Holds the latest portrait request from updateRecordUserHeaderUrl and is disposed in
	 * onDestroy if still active.
	 */
	private Disposable mDisposable;
	private RecyclerView mRecyclerView;
	private LoginUserAdapter mAdapter;
	private GalleryLayoutManager mLayoutManager;
	private View mRootView;
	private RelativeLayout iconLayout;
	private CircleImageView defaultPortraitView;
	private ThirdLoginActionListener thirdLoginActionListener;
	private ToastWithLinkView mToastView;

	/**
	 * Created lazily in onCreate, bound to this activity there, and unbound in onDestroy.
	 */
	private EventBinder mLoginNewActivitySniperEventBinder;

	/**
	 * Returns without opening the screen when PreLoginModel reports a channel with a zero sid.
	 * Otherwise it records the caller's class before starting this activity.
	 */
	public static void navigateForm(Context context) {
		if (PreLoginModel.isInChannelWithZeroSid()) {
			return;
		}
		PreLoginModel.saveCurrentActivity(context.getClass());
		Intent intent = new Intent(context, LoginNewActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	//是否有隐私政策
	private CheckBox mPrivacyCheckBox;

	/**
	 * Walks the saved normal accounts and ticks the box on the first one whose non-zero uid and
	 * non-empty account match the trimmed passport text. Each non-matching entry before that
	 * unticks it. For accounts [a, b] and input "b", a unticks and then b ticks and returns. For
	 * input "c" the box ends unticked. With an empty list the box is left as it was.
	 */
	final void changedPrivacyCheckBoxStatus() {
		List<LastLoginUserInfo> data = convertAcountInfo(AccountManager.getInstance().getAccounts());
		String account = mPassportInput.getText().toString().trim();
		if (data == null) {
			return;
		}
		for (LastLoginUserInfo info : data) {
			if (info != null && info.uid != 0L && !StringUtils.isNullOrEmpty(info.acccount) && TextUtils.equals(info.acccount, account)) {
				mPrivacyCheckBox.setChecked(true);
				return;
			} else {
				mPrivacyCheckBox.setChecked(false);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is consumed here; repeated key events fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// As task root it opens the main screen before finishing so the app does not close.
			// Otherwise it rejoins the previous channel if needed and finishes.
			if (isTaskRoot()) {
				MainActivity.navigateFrom(this);
				finish();
			} else {
				if (mPreloginModel.needRestoreChannel()) {
					mPreloginModel.joinLastChannel();
				}
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Views must be found before the listeners are attached. ButterKnife.bind wires the
		// @OnClick third-party buttons. The three check methods run last, in order, and each later
		// one may overwrite the passport text set by an earlier one.
		setContentView(R.layout.prelogin_login_new_activity);
		mRootView = findViewById(R.id.login_new_root);
		mPreloginModel = getModel(PreLoginModel.class);
		shareModel = getModel(ShareModel.class);
		thirdLoginActionListener = new ThirdLoginActionListener();
		mPassportInput = findViewById(R.id.login_passport_input);
		mPasswordInput = findViewById(R.id.login_password_input);
		mBtnLogin = findViewById(R.id.login_btn);
		mRecyclerView = findViewById(R.id.login_user_list);
		iconLayout = findViewById(R.id.login_icon_layout);
		defaultPortraitView = findViewById(R.id.login_default_portrait);
		mToastView = findViewById(R.id.login_toast_view);
		mPrivacyCheckBox = findViewById(R.id.login_privacy_check);
		mPassportInput.addTextChangedListener(new PassportTextWatcher(this));
		mPasswordInput.addTextChangedListener(new PasswordTextWatcher(this));
		mPasswordInput.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
		mPasswordInput.setOnKeyListener(new PasswordKeyListener(this));
		mBtnLogin.setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.login_register).setOnClickListener(new RegisterClickListener(this));
		findViewById(R.id.login_forget_password).setOnClickListener(new ForgetPasswordClickListener(this));
		ButterKnife.bind(this);
		// Registers the callbacks and binds the bus events before any login can start, so no
		// result is missed.
		registerCallback();
		if (mLoginNewActivitySniperEventBinder == null) {
			mLoginNewActivitySniperEventBinder = new LoginNewActivity$$EventBinder();
		}
		mLoginNewActivitySniperEventBinder.bindEvent(this);
		// handlePrivacy makes the privacy checkbox visible; checkPrivacyCheckBox then blocks a
		// login if the box is unticked.
		handlePrivacy();
		checkRecordList();
		checkLatestLoginAccount();
		checkRegisterAccount();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-checks the privacy box against the saved accounts each time the screen returns to the
		// foreground.
		changedPrivacyCheckBoxStatus();
	}

	@Override
	public void onDestroy() {
		// Stops the timer first so a pending timeout cannot run loginTimeout on a destroyed
		// activity.
		timeoutStopTimer();
		NotificationCenter.INSTANCE.removeObserver(this);
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
		if (mLoginNewActivitySniperEventBinder != null) {
			mLoginNewActivitySniperEventBinder.unBindEvent();
		}
		super.onDestroy();
	}


	/**
	 * 登陆成功通知
	 */
	@Override
	public void onLoginSucceccedNotification() {
		MLog.info(TAG, "Login Success!");
		// At cellphone-registration step 1 or below, it waits 1000 ms and then leaves the screen;
		// the timer and dialog are cleared inside goingToJumpSceneAfterLogin. At a later step it
		// only stops the timer and hides the dialog, and the screen stays open.
		if (PreLoginModel.getCellphoneRegCurrentStep() <= 1) {
			MLog.info(TAG, "going to jump Scnce !");
			mRootView.postDelayed(new Runnable() {
				@Override
				public void run() {
					goingToJumpSceneAfterLogin();
				}
			}, 1000);
		} else {
			timeoutStopTimer();
			hideLoading();
		}
	}

	/**
	 * 登陆失败通知
	 */
	@Override
	public void onLoginFailedNotification(LoginResultData data) {
		MLog.error(TAG, "Login failed! reason=" + data.strResult);


		// Undoes everything onLoginBtnClicked set up: the timer, the loading dialog and the
		// disabled button. Then it shows the server's reason text.
		timeoutStopTimer();

		hideLoading();
		mToastView.showErrorToast(data.strResult);


		mBtnLogin.setEnabled(true);
	}


	/**
	 * 点击第三方登录时触发
	 */
	@OnClick({R.id.wechat_login, R.id.qq_login, R.id.sina_login})
	public void thirdButtonClicked(View view) {
		// Checks the network first and then the privacy box. The button id picks the number passed
		// to ShareModel.thirdLogin: 5 for wechat_login, 6 for qq_login, 7 for sina_login. The
		// result comes back to thirdLoginActionListener.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			MFToastUtil.showToast(R.string.prelogin_noNetworkTip);
			return;
		}
		if (!checkPrivacyCheckBox()) return;
		switch (view.getId()) {
			case R.id.wechat_login:
				shareModel.thirdLogin(5, this, thirdLoginActionListener);
				break;
			case R.id.qq_login:
				shareModel.thirdLogin(6, this, thirdLoginActionListener);
				break;
			case R.id.sina_login:
				shareModel.thirdLogin(7, this, thirdLoginActionListener);
				break;
		}
	}


	private void handlePrivacy() {
		TextView tv = findViewById(R.id.autolink_privacy_web_tv);
		// Passes the privacy_string3 text and the two integer pairs to PrivacyPolicyUtils as
		// given.
		PrivacyPolicyUtils.INSTANCE.handlePrivacyText(
			this
			, tv
			, getString(R.string.privacy_string3)
			, new Pair<>(8, 14)
			, new Pair<>(15, 22));
		mPrivacyCheckBox.setVisibility(View.VISIBLE);
	}

	/**
	 * Set in onCreate and used by thirdButtonClicked.
	 */
	private ShareModel shareModel;

	/**
	 * Receives the third-party authorization result. A success is turned into a
	 * PreLoginModel.thridLogin call; a cancel does nothing and a failure only logs its code.
	 */
	class ThirdLoginActionListener implements OnActionResultListener {


		@Override
		public void onCompleteSuc(TokenInfo tokenInfo, BindInfo bindInfo, String remark) {

			// The token's class picks authSource, platform, appKey and the openId getter. A token
			// of any other class leaves all four null, and they are still forwarded. Loading is
			// shown here, but no local timeout timer is started.
			if (tokenInfo != null) {
				String openId = null;
				String authSource = null;
				String platform = null;
				String appKey = null;
				if (tokenInfo instanceof QTokenInfoV2) {
					authSource = "qqU";
					platform = "yy";
					appKey = ShareModel.appKeyQQ;
					openId = ((QTokenInfoV2) tokenInfo).getOpenId();
				} else if (tokenInfo instanceof SinaTokenInfo) {
					authSource = "sina";
					platform = "weibo";
					appKey = ShareWBModel.appKeySina;
					openId = ((SinaTokenInfo) tokenInfo).getUid();
				} else if (tokenInfo instanceof WxTokenInfo) {
					authSource = "qq";
					platform = "wechatU";
					appKey = ShareWXModel.appIdWeXin;
					openId = ((WxTokenInfo) tokenInfo).getOpenid();
				}
				MLog.info(TAG, "thirdLogin 返回成功,openid=" + openId);
				showLoading();
				mPreloginModel.thridLogin(authSource, platform, tokenInfo.getAccess(), openId, appKey);
			}
		}


		@Override
		public void onCancel() {

		}

		@Override
		public boolean isGetCode() {
			return false;
		}

		@Override
		public void onFail(int errorCode) {
			MLog.error(TAG, "" + errorCode);
		}

	}

	private void checkLatestLoginAccount() {
		// Handles three cases for the last login. A guest account shows a guest label with a
		// disabled, fixed "no password" text. A normal account containing "_" clears both fields
		// and disables login. Any other normal account is filled in with the placeholder password.
		// The passport is always set before the password because PassportTextWatcher clears the
		// password on every passport change.
		LastLoginUserInfoPackage lastLoginUserInfoPackage = mPreloginModel.getLastLoginUserInfo();
		if (lastLoginUserInfoPackage != null) {
			DeviceAccountModel deviceAccountModel = GlobalAppManager.getModel(DeviceAccountModel.class);
			String fastLoginPassport = deviceAccountModel.getFastLoginPassport();
			if (!StringUtils.isNullOrEmpty(fastLoginPassport) && StringUtils.equal(lastLoginUserInfoPackage.getAcccount(), fastLoginPassport)) {//如果最后一次登陆账户是游客账户
				String nickname = getResources().getString(R.string.prelogin_guest) + SwitchManager.INSTANCE.getSettingByLoginUidShare(fastLoginPassport);

				mPassportInput.setText(nickname);

				mPasswordInput.setText(R.string.prelogin_no_password);
				// The visible-password type shows the no_password label as plain text;
				// onLoginBtnClicked later matches the field against this same label.
				mPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				mPasswordInput.setEnabled(false);
			} else if (0 != lastLoginUserInfoPackage.getUid() &&
				!StringUtils.isNullOrEmpty(lastLoginUserInfoPackage.getAcccount())) {
				if (lastLoginUserInfoPackage.getAcccount().contains("_")) {
					mPassportInput.setText("");
					mPasswordInput.setText("");

					mBtnLogin.setEnabled(false);
				} else {
					mPassportInput.setText(lastLoginUserInfoPackage.getAcccount());
					// This placeholder text tells onLoginBtnClicked to log in the saved account
					// with loginWithExistUser rather than send a password.
					mPasswordInput.setText(getResources().getString(R.string.prelogin_encrypt_password));

					mBtnLogin.setEnabled(true);
				}
			}
		}
	}

	private void checkRegisterAccount() {
		// Does nothing when no account was registered recently; otherwise setLatestRegisterAccount
		// fills it in and may log it in.
		String registerAccount = mPreloginModel.latestRegisterAccount();
		if (!FP.empty(registerAccount)) {
			setLatestRegisterAccount(registerAccount);
		}
	}

	private void setLatestRegisterAccount(String registerAccount) {
		mPassportInput.setText(registerAccount); //设置账号
		// When isLatestRegisterAccount() is false, an automatic login is scheduled 100 ms later on
		// a Handler bound to the calling thread's looper.
		if (!mPreloginModel.isLatestRegisterAccount()) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					goingToLoginWithRegisterAccount();
				}
			}, 100);
		}
	}

	private void goingToLoginWithRegisterAccount() {
		RegisterFinishedEventData registerFinishedEventData = mPreloginModel.getLatestRegisterInfo();
		// With no stored registration info nothing happens. Otherwise it logs in with the stored
		// passport, account info and token, shows loading and starts the 60-second timeout.
		if (registerFinishedEventData != null) {
			mPreloginModel.login3rdParty(registerFinishedEventData.passport, registerFinishedEventData.acctInfo, registerFinishedEventData.token);
			showLoading();
			timeoutStartTimer();
		}
	}

	private boolean checkPrivacyCheckBox() {
		// A null checkbox counts as consent. An unticked one hides the keyboard, shows a tip and
		// blocks the login.
		if (mPrivacyCheckBox != null && !mPrivacyCheckBox.isChecked()) {
			MLog.info(TAG, "user not allow privacy");
			hideSoftInput(mPassportInput);
			ToastUtil.showToast(R.string.str_login_user_not_allow_policy_tips);
			return false;
		}
		return true;
	}

	/**
	 * 点击登录
	 */
	final void onLoginBtnClicked(View view) {

		// The guards run in order: time check, keyboard hidden, network, empty passport, empty
		// password, then privacy. Any failing guard returns before the button is disabled.
		if (!mValidateTime.test()) {
			return;
		}
		hideSoftInput(view);
		if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application())) {
			MFToast.showError(this, getResources().getString(R.string.prelogin_noNetworkTip));
			return;
		}

		String nickname = mPassportInput.getText().toString();
		String password = mPasswordInput.getText().toString();
		if (nickname.isEmpty()) {
			MFToast.showError(this, getResources().getString(R.string.prelogin_enterNickTip));
			return;
		}
		if (password.isEmpty()) {
			MFToast.showError(this, getResources().getString(R.string.prelogin_enterPasswordTip));
			return;
		}
		if (!checkPrivacyCheckBox()) return;
		mBtnLogin.setEnabled(false); // 点击一下后禁用，如果登录失败，就是能了
		String passport = "";
		// The no_password label means the guest account, so the passport comes from the last login
		// record instead of the shown nickname.
		if (StringUtils.equal(password, getResources().getString(R.string.prelogin_no_password))) {
			passport = mPreloginModel.getLastLoginUserInfo().getAcccount();
		} else {
			passport = nickname;
		}

		// Only real typed text is sent as a password. For example, picking saved account "abc"
		// puts the encrypt_password label in the field, so loginWithExistUser("abc") is called.
		if (!StringUtils.equal(password, getResources().getString(R.string.prelogin_encrypt_password))
			&& !StringUtils.equal(password, getResources().getString(R.string.prelogin_no_password))) {
			mPreloginModel.login(passport, password);
		} else {
			mPreloginModel.loginWithExistUser(passport);
		}

		showLoading();
		timeoutStartTimer();
	}


	/**
	 * 隐藏软键盘
	 */
	final void hideSoftInput(View view) {
		// A null view is ignored, and the keyboard is hidden only when the input method manager
		// reports it is active.
		if (view == null)
			return;
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * 点击注册
	 */
	final void doRegister() {
		// 统计
		StatisticsLogic.getInstance().reportEvent("v2_Register_Login");

		// Both statistics events are reported before the network check, so they are counted even
		// when registration cannot start.
		StatisticsLogic.getInstance().reportEvent("v2.2_Register_Login");

		if (!NetworkUtils.isNetworkAvailable(GlobalAppManager.application())) {
			MFToastUtil.showToast(R.string.prelogin_noNetworkTip);
			return;
		}

		startActivity(new Intent(LoginNewActivity.this, CellPhoneRegActivity.class));

	}

	@Override
	public void finish() {
		// Clears the loading dialog and restores the window alpha on every finish path.
		hideLoading();
		super.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		hideSoftInput(mPassportInput);
	}


	/**
	 * 根据情况决定跳转到哪儿：如果是第一次运行绑定设备账号，就进入设置性别界面，否则判断是否进入首页面
	 */
	private void goingToJumpSceneAfterLogin() {
		timeoutStopTimer();

		hideLoading();
		// There are three outcomes. A task root that is not binding a device account for the first
		// time goes to the young-mode summary or the main screen. A first-time device binding goes
		// to gender selection. Any other case finishes back to the caller, possibly via the
		// young-mode summary, clears the saved activity and rejoins the previous channel if
		// needed.
		if (isTaskRoot() && !GlobalAppManager.getModel(DeviceAccountModel.class).isFirstTimeBindingDeviceAccount()) {
			if (YoungManager.INSTANCE.isOpenYoung()) {
				YoungSummaryActivity.navigateFrom(this);
			} else {
				MainActivity.navigateFrom(this);
			}
			finish();
		} else if (GlobalAppManager.getModel(DeviceAccountModel.class).isFirstTimeBindingDeviceAccount()) {
			PersonSelectGenderActivity.navigateFrom(this, true);
			finish();
		} else {
			if (YoungManager.INSTANCE.isOpenYoung()) {
				YoungSummaryActivity.navigateFrom(this);
			}
			finish();
			PreLoginModel.clearCurrentActivity();
			if (mPreloginModel.needRestoreChannel()) {
				mPreloginModel.joinLastChannel();
			}
		}
	}

	/**
	 * 启动本地60秒的登录超时定时器
	 */
	private void timeoutStartTimer() {
		// Stopping first leaves at most one pending timeout. It also resets the task to null, so a
		// fresh task and Timer are always created and the task fires once after 60000 ms.
		timeoutStopTimer();

		if (mTimeoutTimerTask == null) {
			mTimeoutTimerTask = new TimerTask() {

				@Override
				public void run() {
					// In timer thread, need to run ui thread
					final TimerTask task = this;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The Timer thread posts to the UI thread. The identity check drops a
							// firing whose task was stopped or replaced before the post ran,
							// because stopping resets mTimeoutTimerTask to null.
							if (task == mTimeoutTimerTask) {
								loginTimeout();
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
			mTimeoutTimer.schedule(mTimeoutTimerTask, TIMEOUT_DURATION);
		}
	}

	private void timeoutStopTimer() {
		// Cancelling the Timer also ends its thread, so a new Timer is needed for the next login.
		// Calling this with nothing scheduled does nothing.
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
	 * 登陆超时
	 */
	private void loginTimeout() {

		// Clears the loading state and re-enables the button so the user can try again; nothing
		// here cancels the login request itself.
		MLog.info(TAG, "Login local timer timeout");

		// Called on the UI thread. hideLoading routes its alpha change through runOnUiThread.
		hideLoading();
		timeoutStopTimer();

		mBtnLogin.setEnabled(true); // 点击一下后禁用，如果登录失败，就是能了
		MFToast.showError(LoginNewActivity.this, getResources().getString(R.string.prelogin_timeoutTip));
	}

	/**
	 * 显示登录转圈圈
	 */
	private void showLoading() {
		// Both branches show the dialog and dim the activity to 0.2 alpha. Only a newly created
		// box gets the "logging in" text set.
		if (null == mLoadingtipbox) {
			mLoadingtipbox = new LoadingTipBox();
			mLoadingtipbox.setText(getResources().getString(R.string.prelogin_loging));
			mLoadingtipbox.showDialog(mFragmentManager, null, 0);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ProcessUtils.setActivityAlpha(LoginNewActivity.this, 0.2f);
				}
			});
			MLog.debug(TAG, "null == mLoadingtipbox");
		} else {
			mLoadingtipbox.showDialog(mFragmentManager, null, 0);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ProcessUtils.setActivityAlpha(LoginNewActivity.this, 0.2f);
				}
			});
			MLog.debug(TAG, "null != mLoadingtipbox");
		}
	}

	/**
	 * 隐藏登录转圈圈
	 */
	private void hideLoading() {
		// Does nothing when no dialog exists. Resetting the box to null makes the next showLoading
		// build a new one, and the alpha goes back to 1.0.
		if (null != mLoadingtipbox) {
			mLoadingtipbox.hideLoadingDialog();
			mLoadingtipbox = null;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ProcessUtils.setActivityAlpha(LoginNewActivity.this, 1.0f);
				}
			});
		}
	}

	@Override
	public void onVerifyCodeReceived(VerifyCodeReceivedData data) {
		// Only the timeout timer is stopped; the loading dialog stays as it is.
		timeoutStopTimer();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is also handed to ShareSdk.handleWBCallback.
		ShareSdk.INSTANCE.handleWBCallback(requestCode, resultCode, data);
	}

	/**
	 * 登录需要绑定手机时打开绑定页面
	 */
	@BusEvent(scheduler = 2)
	public void onReceiveBindPhone(Login_Failed_NeedBindPhone_Event event) {
		// The button stays disabled while the bind page is open, until onBindPhoneSuccessReceive
		// re-enables it.
		MLog.info(TAG, "onReceiveBindPhone called");

		WebFactory.navigateFrom(this, event.getBindPhoneUrl());
	}

	/**
	 * 绑定手机成功后恢复登录按钮
	 */
	@BusEvent(scheduler = 2)
	public void onBindPhoneSuccessReceive(JS_CallBack_BindPhone_Success_Event event) {
		MLog.info(TAG, "onBindPhoneSuccessReceive called");
		// The null check avoids a crash if the event arrives while the button field is unset.
		if (mBtnLogin != null) {
			mBtnLogin.setEnabled(true);
		}
	}

	private void registerCallback() {
		// Both callback interfaces are registered before this activity is added as an observer.
		// That lets NotificationCenter deliver the login and verify-code callbacks here; onDestroy
		// removes the observer.
		NotificationCenter.INSTANCE.addCallbacks(NativeMapModelCallback.VerifyCodeReceivedCallback.class);
		NotificationCenter.INSTANCE.addCallbacks(NativeMapModelCallback.LoginNotificationCallback.class);
		NotificationCenter.INSTANCE.addObserver(this);
	}

	/**
	 * 拉取最近登录用户的头像，有变化时刷新列表
	 */
	private void updateRecordUserHeaderUrl(List<LastLoginUserInfo> records) {
		MLog.debug(TAG, "updateRecordUserHeaderUrl called");
		// Collects the record uids and requests their base info. The consumer runs on the main
		// thread. It copies a non-empty portrait into headUrl wherever it differs for the same
		// uid. For example, uid 7 with headUrl "a" and portrait "b" becomes "b", and only then is
		// the adapter rebuilt.
		ArrayList<Long> uids = new ArrayList<>(records.size());
		for (LastLoginUserInfo info : records) {
			uids.add(info.uid);
		}


		Consumer<List<SPersonBaseInfo>> listConsumer = new Consumer<List<SPersonBaseInfo>>() {
			@Override
			public void accept(List<SPersonBaseInfo> sPersonBaseInfos) {
				MLog.debug(TAG, "%s accept called", Thread.currentThread().toString());
				boolean changed = false;
				List<LastLoginUserInfo> data = mAdapter.getData();
				if (data != null && data.size() > 0 && sPersonBaseInfos != null && sPersonBaseInfos.size() > 0) {
					for (LastLoginUserInfo info : data) {
						for (SPersonBaseInfo personInfo : sPersonBaseInfos) {
							if (info.uid == personInfo.uid) {
								if (!TextUtils.isEmpty(personInfo.portrait)) {
									if (!info.headUrl.equals(personInfo.portrait)) {
										info.headUrl = personInfo.portrait;
										MLog.debug(TAG, "update url : %s", personInfo.portrait);
										changed = true;
									}
								}
							}
						}
					}
					if (changed) {
						MLog.debug(TAG, "mAdapter.setData(data);");
						newAdapterToBind(data);
					}
				}
			}
		};
		mDisposable = UserInfoModelManager.onDoPersonBaseInfoList(uids, AndroidSchedulers.mainThread(), listConsumer);
	}

	public void checkRecordList() {

		List<LastLoginUserInfo> lastLoginUserInfoList = convertAcountInfo(AccountManager.getInstance().getAccounts());
		// A null or empty account list hides the gallery and shows the default portrait instead.
		if (lastLoginUserInfoList == null || lastLoginUserInfoList.size() == 0) {
			iconLayout.setVisibility(View.GONE);
			defaultPortraitView.setVisibility(View.VISIBLE);
			return;
		}
		// The list is reversed so the last saved accounts come first, then capped at five. With 8
		// accounts the gallery shows the original last five.
		Collections.reverse(lastLoginUserInfoList);

		int show = 5;
		int lastLoginUserInfoAfterSize = lastLoginUserInfoList.size() <= 5 ? lastLoginUserInfoList.size() : show;
		List<LastLoginUserInfo> subList = lastLoginUserInfoList.subList(0, lastLoginUserInfoAfterSize);
		newAdapterToBind(subList);
		updateRecordUserHeaderUrl(subList);
	}

	private void newAdapterToBind(List<LastLoginUserInfo> records) {
		// The gallery layout manager is built and attached only once, but a new adapter replaces
		// the old one on each call. Selecting an item and clicking it both fill the account
		// fields; a click also scrolls to the item.
		if (mLayoutManager == null) {
			mLayoutManager = new GalleryLayoutManager(LinearLayoutManager.HORIZONTAL);
			mLayoutManager.attach(mRecyclerView);
			mLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
				@Override
				public void onItemSelected(RecyclerView parent, View view, int position) {
					LastLoginUserInfo infoBean = mAdapter.getItem(position);
					fillAccountInfo(infoBean);
				}
			});
			mLayoutManager.setItemTransformer(new ScaleTransformer());
		}
		mAdapter = new LoginUserAdapter(this, records);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new LoginUserAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				LastLoginUserInfo info = mAdapter.getItem(position);
				fillAccountInfo(info);
				mRecyclerView.smoothScrollToPosition(position);
			}
		});
	}

	private List<LastLoginUserInfo> convertAcountInfo(List<AccountInfo> accountInfos) {
		// Returns null for null input. Non-normal accounts are skipped, so the result can be empty
		// even when accounts exist.
		if (accountInfos == null) return null;
		List<LastLoginUserInfo> lastLoginUserInfos = new ArrayList<>();
		for (AccountInfo accountInfo : accountInfos) {
			if (accountInfo.isNormalAccount()) {
				LastLoginUserInfo lastLoginUserInfo = new LastLoginUserInfo();
				lastLoginUserInfo.acccount = accountInfo.account;
				lastLoginUserInfo.headUrl = accountInfo.url;
				lastLoginUserInfo.uid = accountInfo.uid;
				if (MLog.isDebuggable()) {
					MLog.debug(TAG, "lastLoginUserInfo = %s", lastLoginUserInfo.toString());
				}
				lastLoginUserInfos.add(lastLoginUserInfo);
			}
		}
		return lastLoginUserInfos;
	}

	private void fillAccountInfo(LastLoginUserInfo infoBean) {
		// Only a record with a non-zero uid and a non-empty account fills the fields. The passport
		// goes first because its watcher clears the password.
		if (infoBean != null && infoBean.uid != 0 && !StringUtils.isNullOrEmpty(infoBean.acccount)) {
			mPassportInput.setText(infoBean.acccount);
			mPasswordInput.setText(R.string.prelogin_encrypt_password);
			mBtnLogin.setEnabled(true);
		}
	}
}
