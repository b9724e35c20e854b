/*
 * Keeps the app's login session state and forwards login, registration and logout requests to
 * LoginApi and GameLogic. A static three-level state (logout, offline, online) is recomputed from
 * LoginApi whenever native login notifications arrive, and each one-level step is broadcast to
 * listeners. Bus events reach the handlers through the generated binder, which is bound in
 * onCreate, so onCreate must run before auto-login can be triggered by the auth-SDK-ready event.
 * The model also saves the channel being left into private SharedPreferences and later reopens it.
 * It keeps "needs profile completion" account markers in SwitchManager settings, and it opens the
 * login, verification and next-verify screens when the account is frozen or a check is required.
 */
package com.duowan.yylove.prelogin;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.hiidostatistic.MetricFactory;
import com.duowan.cydemex.main.MainModel;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.cydemex.prelogin.AccountMigrateModel;
import com.duowan.cydemex.prelogin.DeviceAccountModel;
import com.duowan.cydemex.prelogin.VerifyLoginActivity;
import com.duowan.cydemex.prelogin.preloginprocessmodel.MarketScreen;
import com.duowan.cydemex.prelogin.preloginprocessmodel.ProcessUtils;
import com.duowan.cydemex.protect.young.YoungManager;
import com.duowan.cydemex.push.MsgPushUtils;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.JsonPreference;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLScheduler;
import com.duowan.yylove.yysdkpackage.account.AccountInfo;
import com.duowan.yylove.yysdkpackage.account.AccountManager;
import com.duowan.cydemex.yysdkpackage.account.LastLoginUserInfoPackage;
import com.duowan.cydemex.yysdkpackage.channel.ChannelApiCallback;
import com.duowan.cydemex.yysdkpackage.login.AuthSdkInitSuccessEvent;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback;
import com.duowan.cydemex.yysdkpackage.login.OnLoginKickedOffEvent;
import com.duowan.cydemex.yysdkpackage.login.ui.LoginUIApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.GameLogic;
import com.ixrozo.model.SwitchManager;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.List;
import java.util.Vector;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 登录
 */
public class PreLoginModel extends VLModel implements ChannelApiCallback.KickOffChannel, NativeMapModelCallback.AccountFreezeNotification, NativeMapModelCallback.LoginNotificationCallback, NativeMapModelCallback.LoginStateChangedNotificationCallback, NativeMapModelCallback.LogoutNotificationCallback, NativeMapModelCallback.VerifyCodeReceivedCallback, LoginApiCallback.LoginNextVerify, EventCompat {

    /**
     * Values returned by getLoginType, which recomputes the type from mState and the
     * device-account check on each call.
     */
    public static final int LOGIN_TYPE_NORMAL = 0;
    public static final int LOGIN_TYPE_ANONYMOUS = 1;
    public static final int LOGIN_TYPE_FAST = 2;

    /**
     * Levels held in mState; changeState only ever moves one level per broadcast, so a jump from
     * logout to online passes through offline.
     */
    public static final int STATE_LOGOUT = 0;
    public static final int STATE_OFFLINE = 1;
    public static final int STATE_ONLINE = 2;

    public static final int MAIN_ACTIVITY_DEFAULT_INDEX = 0;

    private static final String ADVERTISEMENT_CONFIG = "advertisement_config";
    private static final String TAG = "PreloginModel";
    /**
     * Upper bound for setCellphoneRegCurrentStep, which accepts only 1 to 3.
     */
    private static int CELL_PHONE_REG_TOTAL_STEP = 3;
    /**
     * Static, so the registration step is shared by every caller; 0 means no step set and is
     * reached only through resetCellphoneRegCurrentStep.
     */
    private static int mCellphoneRegCurrentStep = 0;
    /**
     * Static so the deprecated static getState can read it; written only by changeState.
     */
    private static int mState = STATE_LOGOUT;

    /**
     * Used as the SharedPreferences file name in getSetting(Context); the kLastJoin* keys below
     * are stored inside that file.
     */
    private static final String kLastJoinChannel = "lastJoinChannel";
    private static final String kLastJoinChannelSid = "lastJoinChannelSid";
    private static final String kLastJoinChannelSSid = "lastJoinChannelSSid";
    private static final String kLastJoinChannelType = "lastJoinChannelType";
    private static final String kLastJoinChannelLogo = "lastJoinChannelLogo";
    private static final String kLastJoinChannelTitle = "lastJoinChannelTitle";
    private static final String kLastJoinSmallRoomIdVid = "lastJoinSmallRoomIdVid";
    /**
     * Keys in SwitchManager's public share whose value is an account string; an empty string marks
     * the flag as cleared.
     */
    private static final String kNeedPerfectInfoAccount = "needPerfectInfoAccount";
    private static final String kFastLoginNeedPerfectInfoAccount = "fastLoginNeedPerfectInfoAccount";

    /**
     * 1000 * 10 = 10 000 ms (10 s), and the max below is 30 000 ms (30 s).
     */
    private static final long IM_RELOGIN_DURATION = 1000 * 10;
    private static final long IM_RELOGIN_DURATION_MAX = 1000 * 30;

    /**
     * Set by saveCurrentActivity and cleared by clearCurrentActivity; getTargetActivity returns it
     * as is.
     */
    private static Class mCurrentActivity = null;
    /**
     * Set when a channel was quit in saveCurrentActivity; cleared by joinLastChannel and by the
     * first positive isInChannelWithZeroSid check.
     */
    private static boolean mNeedRestoreChannel = false;

    /**
     * Values outside 1..3 are ignored, leaving the current step as it is; for example, 0 or 4
     * changes nothing.
     */
    public static void setCellphoneRegCurrentStep(int step) {
        if (step <= CELL_PHONE_REG_TOTAL_STEP && step > 0) {
            mCellphoneRegCurrentStep = step;
        }
    }

    /**
     * A null act only clears the record; a non-null act with a positive sid also marks the channel
     * for restore and quits it.
     */
    public static void saveCurrentActivity(Class act) {
        mCurrentActivity = act;

        if (act != null && GameLogic.INSTANCE.getSid() > 0) {
            mNeedRestoreChannel = true;
            // Saving happens before quitChannel so that the ids and type stored are those of the
            // channel being left.
            saveLastJoinChannelInfo(GameLogic.INSTANCE.getChannelType());
            GameLogic.INSTANCE.quitChannel();
        }
    }

    /**
     * Returns true at most once per pending restore: when a restore is pending and either ASid or
     * SubSid is 0, the flag is cleared, so the next call returns false.
     */
    public static boolean isInChannelWithZeroSid() {
        if (mNeedRestoreChannel) {
            if (0 == GameLogic.INSTANCE.getASid() || 0 == GameLogic.INSTANCE.getSubSid()) {
                mNeedRestoreChannel = false;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores ASid, SubSid, the room type value and the displayed logo and title; joinLastChannel
     * reads them back with 0 or "" as defaults.
     */
    public static void saveLastJoinChannelInfo(Types.EJoinRoomType roomType) {
        SharedPreferences.Editor editor = getSetting(getApplication().getApplicationContext()).edit();
        MLog.info(TAG, "save last join channel info, sid=" + GameLogic.INSTANCE.getASid() + "subSid=" + GameLogic.INSTANCE.getSubSid());
        editor.putLong(kLastJoinChannelSid, GameLogic.INSTANCE.getASid());
        editor.putLong(kLastJoinChannelSSid, GameLogic.INSTANCE.getSubSid());
        editor.putInt(kLastJoinChannelType, roomType.getValue());
        //保存动态上面展示的
        editor.putString(kLastJoinChannelLogo, GlobalAppManager.getModel(EngagementModel.class).getDisplayChannelLogo());
        editor.putString(kLastJoinChannelTitle, GlobalAppManager.getModel(EngagementModel.class).getDisplayChannelTitle());
        // commit writes synchronously, so the values are on disk before quitChannel runs in
        // saveCurrentActivity.
        editor.commit();
    }

    /********************************************************************************************
     * 登陆相关方法
     ********************************************************************************************/
    private static String REQUEST_TYPE = "Oauth";

    public static Class getTargetActivity() {
        return mCurrentActivity;
    }
    public static boolean needRestoreChannel() {
        return mNeedRestoreChannel;
    }

    public static void clearCurrentActivity() {
        mCurrentActivity = null;
    }

    public boolean checkMobileRegister(String phone) {
        return LoginApi.INSTANCE.checkMobileRegister(phone);
    }

    public void getRegSmsCode(String phone) {
        LoginApi.INSTANCE.reqServerSendSmsDown(phone);
    }

    public boolean registerByPhone(String phone, String pwd, String captcha) {
        return LoginApi.INSTANCE.registerByPhone(phone, pwd, captcha);
    }

    /**
     * login, loginWithExistUser and thridLogin each start the login metric after issuing the
     * request; login3rdParty does not.
     */
    public void login(String account, String pwd) {
        LoginApi.INSTANCE.login(account, pwd, true);
        startLoginMetrics();
    }

    public void loginWithExistUser(String account) {
        MLog.debug("test_login_bug", "2");
        LoginApi.INSTANCE.loginWithExistUser(account);
        startLoginMetrics();
    }

    public void login3rdParty(String type, String openId, String accessToken) {
        GameLogic.INSTANCE.login3rdParty(type, openId, accessToken);
    }

    public void thridLogin(String platform, String platformUid, String picLto, String picLto1, String username) {
        LoginApi.INSTANCE.thirdPartyLogin(platform, platformUid, REQUEST_TYPE, picLto, picLto1, username);
        startLoginMetrics();
    }

    /**
     * A record from AccountMigrateModel wins over AccountManager's; the result is null only if
     * both sources return null.
     */
    public LastLoginUserInfoPackage getLastLoginUserInfo() {
        LastLoginUserInfoPackage userInfo = AccountMigrateModel.getInstance().getLastLoginUserInfo();
        if (userInfo!= null) {
            return userInfo;
        }
        return AccountManager.getInstance().getLastLoginUserInfo();
    }

    /**
     * Runs when the auth SDK reports it is ready. It is skipped entirely when the user logged out
     * by hand, and does nothing when no last-login record exists.
     */
    public void autoLogin() {
        boolean isLogOut = SwitchManager.INSTANCE.isUserLoginOut();
        MLog.info(TAG, "autoLogin call isLogout %b", isLogOut);
        if(!isLogOut) {//如果手动注销,那么下次启动,就忽略自动登录.
            LastLoginUserInfoPackage info = getLastLoginUserInfo();
            if (info != null) {
                MLog.info(TAG, "autoLogin loginWithExistUser:%d", info.getUid());
                LoginApi.INSTANCE.loginWithExistUser(info.getAcccount());
                // Called right after the login request is issued, without waiting for its result.
                YoungManager.INSTANCE.onLoginSuccess(info.getUid());
            }
        }
    }

    public void setNeedPrefectInfoAccountEmpty() {
        MLog.warn(TAG, " setNeedPrefectInfoAccountEmpty called ");
        SwitchManager.INSTANCE.setSettingToPublicShare(kNeedPerfectInfoAccount, "");
    }

    /**
     * True only when the stored account is non-empty and equals the last-login account; for
     * example, stored "abc" with last login "abc" gives true, and stored "" gives false.
     */
    public boolean isNeedPerfectInfoAccount() {
        LastLoginUserInfoPackage info = getLastLoginUserInfo();
        String needPrefectInfoAccount = SwitchManager.INSTANCE.getSettingByPublicShare(kNeedPerfectInfoAccount);
        if (MLog.isDebuggable()) {
            MLog.warn(TAG, " isNeedPerfectInfoAccount called info : %s", info.toString());
            MLog.warn(TAG, " isNeedPerfectInfoAccount called needPrefectInfoAccount : %s", needPrefectInfoAccount);
        }
        return !StringUtils.isNullOrEmpty(needPrefectInfoAccount) && StringUtils.equal(needPrefectInfoAccount, info.getAcccount());
    }

    /**
     * Same check as isNeedPerfectInfoAccount, but against the fast-login key; in this class that
     * key is only ever cleared, never set to an account.
     */
    public boolean isFastLoginPerfectInfoAccount() {
        LastLoginUserInfoPackage info = getLastLoginUserInfo();
        String needPrefectInfoAccount = SwitchManager.INSTANCE.getSettingByPublicShare(kFastLoginNeedPerfectInfoAccount);
        if (MLog.isDebuggable()) {
            MLog.warn(TAG, " isFastLoginPerfectInfoAccount called info : %s", info.toString());
            MLog.warn(TAG, " isFastLoginPerfectInfoAccount called needPrefectInfoAccount : %s", needPrefectInfoAccount);
        }
        return !StringUtils.isNullOrEmpty(needPrefectInfoAccount) && StringUtils.equal(needPrefectInfoAccount, info.getAcccount());
    }

    /**
     * Starts as an empty object rather than null, so latestRegisterAccount yields "" until
     * passport is filled in.
     */
    private Types.RegisterFinishedEventData mLatestRegisterAccount = new Types.RegisterFinishedEventData();
    public String latestRegisterAccount() {
        return mLatestRegisterAccount != null && mLatestRegisterAccount.passport != null? mLatestRegisterAccount.passport : "";
    }

    public Types.RegisterFinishedEventData getLatestRegisterInfo() {
        return mLatestRegisterAccount != null ? mLatestRegisterAccount : null;
    }

    public void setNeedPrefectInfoAccount(String account) {
        if (MLog.isDebuggable()) {
            MLog.warn(TAG, " setNeedPrefectInfoAccount called account : %s", account);
        }
        SwitchManager.INSTANCE.setSettingToPublicShare(kNeedPerfectInfoAccount, account);
    }

    public void setFastLoginNeedPrefectInfoAccountEmpty() {
        SwitchManager.INSTANCE.setSettingToPublicShare(kFastLoginNeedPerfectInfoAccount, "");
    }


    /**
     * False when there is no last-login record or its account is empty; otherwise it compares the
     * registered passport with that account.
     */
    public boolean isLatestRegisterAccount() {
        LastLoginUserInfoPackage info = getModel(PreLoginModel.class).getLastLoginUserInfo();
        return mLatestRegisterAccount != null && info != null && !info.getAcccount().isEmpty() && StringUtils.equal(mLatestRegisterAccount.passport, info.getAcccount());
    }

    /**
     * Filled from the JSON cached in getADConfigFromCache; action holds ACTION_TO_WEB or
     * ACTION_TO_CHAT_ROOM.
     */
    static class AdvertisementConfig {
        public static final int ACTION_TO_WEB = 1;
        public static final int ACTION_TO_CHAT_ROOM = 2;

        public String ver;
        public String url;
        public int    timeout;
        public String imgUrl;
        public int action;
        public String actionParams;

        @Override
        public String toString() {
            return "AdvertisementConfig{" +
                    "ver='" + ver + '\'' +
                    ", url='" + url + '\'' +
                    ", timeout=" + timeout +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", action=" + action +
                    ", actionParams='" + actionParams + '\'' +
                    '}';
        }
    }

    /**
     * Replaced as a whole by getMarketScreenList, both from the cache and from the async response;
     * it is never added to in place.
     */
    private Vector<MarketScreen> mScreenList;

    public PreLoginModel() {
        mScreenList = new Vector<MarketScreen>();
    }

    /**
     * Returns the list parsed from the cached response at once. The async fetch later replaces the
     * field, so the caller keeps the cache-based vector, while a failure clears whichever vector
     * the field holds at that moment, which may be the one already returned.
     */
    public Vector<MarketScreen> getMarketScreenList(String appId) {
        String  url = ProcessUtils.getMarketUrl(appId);
        MLog.info(TAG, "getMarketScreenList call marketUrl = %s", url);
        String cache = OkHttpUtil.getInstance().getCache(url, String.class);
        mScreenList = ProcessUtils.dealMarketScreenJson(cache);
        OkHttpUtil.getInstance().getAsyncAndSaveCache(url, OkHttpUtil.PostThread.UI_THREAD, new ResponseCallBack<String>() {
            @Override
            public void onFailure(Call call, Exception e) {
                mScreenList.clear();
                MLog.error(TAG, "Download Market Screen List Error!!!!!!!!!!!!");
            }
            @Override
            public void onSucceeded(Call call, String response) {
                MLog.info("test_screen_result","result: %s", response);
                mScreenList = ProcessUtils.dealMarketScreenJson(response);
                MLog.info(TAG, "Download Market Screen List OK!");
            }
        });
        return mScreenList;
    }

    /**
     * Gives the first screen's imageUrl once a list has been loaded, or "" when the list is empty.
     */
    public String getBackImgLocalPath() {
        if (FP.empty(mScreenList)) {
            return "";
        } else {
            return mScreenList.firstElement().imageUrl;
        }
    }

    /********************************************************************************************
     * model生命周期方法
     ********************************************************************************************/

    @Override
    protected void onCreate() {
        // Binding the bus events here is what makes onAuthSdkInitSuccessEvent, and with it
        // autoLogin, reachable.
        super.onCreate();
        onEventBind();
        NotificationCenter.INSTANCE.addObserver(this);
        MLog.info(TAG, "onCreate");
    }

    public static void resetCellphoneRegCurrentStep() {
        mCellphoneRegCurrentStep = 0;
    }

    @Override
    protected void onAfterCreate() {
        super.onAfterCreate();


        MLog.info(TAG, "onAfterCreate");
    }

    /**
     * The loggedIn argument is ignored. Not user-login gives STATE_LOGOUT; user-login and logged
     * in gives STATE_ONLINE; user-login but not logged in gives STATE_OFFLINE.
     */
    @Override
    public void onLoginStateChangedNotification(boolean loggedIn) {
        MLog.info(TAG, "onLoginStateChangedNotification");
        int state = STATE_LOGOUT;
        if (LoginApi.INSTANCE.isUserLogin()) {
            state = LoginApi.INSTANCE.isLoggedIn() ? STATE_ONLINE : STATE_OFFLINE;
        } else {
            state = STATE_LOGOUT;
        }
        changeState(state);
    }

    @BusEvent
    public void onLoginKickedOffEvent(OnLoginKickedOffEvent event) {
        MLog.info(TAG, "onKickedByOtherClientNotification");
        // Main is marked as not started before logout so that anything running afterwards sees the
        // reset flag.
        getModel(MainModel.class).setStarted(false);
        logout();
    }

    @Override
    public void onLoginFailedNotification(Types.LoginResultData info) {

    }

    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required for
     * startActivity to open the login screen from it.
     */
    private void startLoginNewAct(String text) {
        MLog.info(TAG, "startLoginNewAct -> LoginNewActivity1");
        Application app = GlobalAppManager.application();
        MFToast.showInfo(app, text);
        Intent intent = new Intent(app, LoginNewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    @Override
    public void onAccountFreezeNotification(final Types.SAccountFreezeInfo data) {
        // 账号被封
        MLog.info(TAG, "kicked by freezed, freezed reason=" + data.freezeReason + "freezed time=" + data.freezeEndTime);
        // Logs out before building the message; state changes follow from the resulting logout
        // notification.
        logout();
        // The all-ones 32-bit value selects the block-forever text. Any other value is treated as
        // seconds and multiplied by 1000 for the date, e.g. 1000 becomes 1 000 000 ms.
        final boolean isForever = (data.freezeEndTime == 0xFFFFFFFFL);
        final String dataStr = CommonModel.getDateStr(data.freezeEndTime * 1000L);
        String weGet = getConcretApplication().getResources().getString(R.string.prelogin_we_get_report);
        final String showText = isForever ?
                String.format("%s%s", weGet, getConcretApplication().getResources().getString(R.string.prelogin_block_forever))
                : String.format("%s%s%s", weGet, getConcretApplication().getResources().getString(R.string.prelogin_block_till), dataStr);
        // Finishing every activity and opening the login screen are handed to VLScheduler with
        // zero delay instead of running inline in this callback.
        VLScheduler.instance.schedule(0, 0, new VLBlock() {
            @Override
            public void process(boolean canceled) {
                GlobalAppManager.finishAllActivity();
                startLoginNewAct(showText);
            }
        });
    }

    /**
     * Equal states broadcast nothing. Every step sets mState first, then sends message 1 with
     * {old, new}, then a step-specific id: 2 for logout to offline, 3 for offline to online, 4 for
     * online to offline, and 5 for offline to logout.
     */
    private void changeState(int newState) {
        if (mState == newState) {
            return;
        }
        // 从注销直接到在线
        int oldState = mState;
        // Two-level jumps are split into two single steps so that listeners see every intermediate
        // transition and its id, e.g. logout to online sends 1, 2, 1, 3.
        if (oldState == STATE_LOGOUT && newState == STATE_ONLINE) {
            mState = STATE_OFFLINE;
            MLog.info("prodialog", "prodialog : MSGID_STATE_CHANGED " + STATE_LOGOUT + " -> " + STATE_OFFLINE);
            broadcastMessage(1, new int[]{STATE_LOGOUT, STATE_OFFLINE}, null);
            broadcastMessage(2, null, null);
            mState = STATE_ONLINE;
            MLog.info("prodialog", "prodialog : MSGID_STATE_CHANGED " + STATE_OFFLINE + " -> " + STATE_ONLINE);
            broadcastMessage(1, new int[]{STATE_OFFLINE, STATE_ONLINE}, null);
            broadcastMessage(3, null, null);
            return;
        }

        // 从在线到注销
        if (oldState == STATE_ONLINE && newState == STATE_LOGOUT) {
            mState = STATE_OFFLINE;
            MLog.info("prodialog", "prodialog : MSGID_STATE_CHANGED " + STATE_ONLINE + " -> " + STATE_OFFLINE);
            broadcastMessage(1, new int[]{STATE_ONLINE, STATE_OFFLINE}, null);
            broadcastMessage(4, null, null);
            mState = STATE_LOGOUT;
            MLog.info("prodialog", "prodialog : MSGID_STATE_CHANGED " + STATE_OFFLINE + " -> " + STATE_LOGOUT);
            broadcastMessage(1, new int[]{STATE_OFFLINE, STATE_LOGOUT}, null);
            broadcastMessage(5, null, null);
            return;
        }

        mState = newState;

        MLog.info("prodialog", "prodialog : MSGID_STATE_CHANGED " + oldState + " -> " + newState);
        broadcastMessage(1, new int[]{oldState, newState}, null);

        if (oldState == STATE_LOGOUT && newState == STATE_OFFLINE) {
            broadcastMessage(2, null, null);
            return;
        }

        if (oldState == STATE_OFFLINE && newState == STATE_ONLINE) {
            broadcastMessage(3, null, null);
            return;
        }

        if (oldState == STATE_ONLINE && newState == STATE_OFFLINE) {
            broadcastMessage(4, null, null);
            return;
        }

        if (oldState == STATE_OFFLINE && newState == STATE_LOGOUT) {
            broadcastMessage(5, null, null);
            return;
        }

        // Reached only when a value outside the three state constants is passed, because every
        // pair of those constants returns earlier.
        VLDebug.assertCondition(false);
    }

    /**
     * Push and message data are cleared on every call, even when already logged out; in that case
     * it returns false without calling GameLogic or LoginApi. mState itself is changed later by
     * the notifications.
     */
    public boolean logout() {
        MsgPushUtils.clear();
        getModel(MsgModel.class).logout();
        if (mState == STATE_LOGOUT) {
            return false;
        }
        resetCellphoneRegCurrentStep();
        MLog.info("NativeMapWrapper", "preLoginModel --- logout");
        GameLogic.INSTANCE.logout();
        LoginApi.INSTANCE.logout();
        return true;
    }

    @Deprecated
    public static int getState() {
        return mState;
    }

    private static SharedPreferences getSetting(Context context) {
        return context.getSharedPreferences(kLastJoinChannel, Context.MODE_PRIVATE);
    }

    public static int getCellphoneRegCurrentStep() {
        return mCellphoneRegCurrentStep;
    }

    public static int getCellphoneRegTotalStep() {
        return CELL_PHONE_REG_TOTAL_STEP;
    }

    private int mLoginType = 0;

    /**
     * While logged out the type is forced to anonymous. Otherwise it is fast when the fast-login
     * passport is a device account, and normal when it is not.
     */
    public int getLoginType() {
        //如果未在线,强制为匿名模式
        if (mState == STATE_LOGOUT) {
            mLoginType = LOGIN_TYPE_ANONYMOUS;
        } else {
            final String currentPassport = getModel(DeviceAccountModel.class).getFastLoginPassport();
            mLoginType = getModel(DeviceAccountModel.class).isLoginByDeviceAccount(currentPassport) ? LOGIN_TYPE_FAST : LOGIN_TYPE_NORMAL;
        }
        return mLoginType;
    }

    public void joinLastChannel() {
        // Cleared first, so a restore is not retried even when no activity is opened below.
        mNeedRestoreChannel = false;

        SharedPreferences settings = getSetting(getApplication().getApplicationContext());
        long sid = settings.getLong(kLastJoinChannelSid, 0);
        long ssid = settings.getLong(kLastJoinChannelSSid, 0);
        int type = settings.getInt(kLastJoinChannelType, 0);
        String logoUrl = settings.getString(kLastJoinChannelLogo, "");
        String title = settings.getString(kLastJoinChannelTitle, "");

        // Only the default room type reopens the channel, and only if a top activity exists to
        // start from; otherwise the saved info is read and ignored.
        if (Types.EJoinRoomType.EJoinRoomDefault == Types.EJoinRoomType.valueOf(type)) {
            VLActivity currentActivity = GlobalAppManager.getTopActivity();

            if (currentActivity != null) {
                EngagementMainActivity.backFrom(currentActivity, sid, ssid, title, logoUrl);
            }
        }
    }

    @Override
    public void onVerifyCodeReceived(Types.VerifyCodeReceivedData data) {
        // The top activity serves as the launch context; without one the verification request is
        // dropped.
        Context context = GlobalAppManager.getTopActivity();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, VerifyLoginActivity.class);
        intent.putExtra("title", context.getResources().getString(R.string.prelogin_accout_security));
        intent.putExtra("theId", data.theId);
        intent.putExtra("imageCodePath", data.imageCodePath);
        intent.putExtra("context", data.context);
        intent.putExtra("reason", data.reason);
        context.startActivity(intent);
    }

    /**
     * The file and the key both use ADVERTISEMENT_CONFIG. Returns null when nothing is cached or
     * when JSON parsing throws.
     */
    public AdvertisementConfig getADConfigFromCache() {
        Application application = GlobalAppManager.application();
        SharedPreferences preferences = application.getSharedPreferences(ADVERTISEMENT_CONFIG, Context.MODE_PRIVATE);
        String configJson = preferences.getString(ADVERTISEMENT_CONFIG, "");
        if (StringUtils.isNullOrEmpty(configJson)) {
            return null;
        }
        try {
            return (AdvertisementConfig) JsonPreference.toObject(configJson, AdvertisementConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Created once on first onEventBind and reused by later bind and unbind calls.
     */
    private EventBinder mPreLoginModelSniperEventBinder;

    @Override
    public void onEventBind() {
        if (mPreLoginModelSniperEventBinder == null) {
            mPreLoginModelSniperEventBinder = new PreLoginModel$$EventBinder();
        }
        // A repeat call registers nothing more, because the binder's flag is already set.
        mPreLoginModelSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mPreLoginModelSniperEventBinder != null) {
            mPreLoginModelSniperEventBinder.unBindEvent();
        }
    }

    @BusEvent
    public void onAuthSdkInitSuccessEvent(AuthSdkInitSuccessEvent event) {
        autoLogin();
    }

    /**
     * State is recomputed first, and then the migrated account record is cleaned.
     */
    @Override
    public void onLoginSucceccedNotification() {
        onLoginStateChangedNotification(LoginApi.INSTANCE.isUserLogin());
        AccountMigrateModel.getInstance().cleanAccount();
    }

    @Override
    public void onLogoutNotification() {
        // The argument is ignored by onLoginStateChangedNotification, which reads LoginApi itself.
        onLoginStateChangedNotification(LoginApi.INSTANCE.isLoggedIn());
    }

    @Override
    public void onKickOffChannel(long asid, long subSid, long topSid, long subSid1, long uid, int kickOffReason, int uAppId, @NotNull String deviceAlias) {
        MLog.debug(TAG, "onKickOffChannel");
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs args) {
        // Null args, or args without base info, are ignored.
        if (args != null && args.personBaseInfo != null) {
            MLog.info(TAG, "onPersonBaseInfo uid:" + args.personBaseInfo.uid);
            updateAccountUrl(args.personBaseInfo.portrait);
        }
    }

    /**
     * Updates and saves only the first stored account whose uid equals LoginApi's current uid;
     * with no match nothing is saved.
     */
    public void updateAccountUrl(String url) {
        MLog.info(TAG, "updateAccountUrl called");
        List<AccountInfo> accList = AccountManager.getInstance().getAccounts();
        if (accList != null) {
            for (AccountInfo acc : accList) {
                if (acc != null && acc.uid == LoginApi.INSTANCE.getUid()) {
                    acc.url = url;
                    MLog.info(TAG, "updateAccountUrl called uid: %d, url: %s", acc.uid, acc.url);
                    AccountManager.getInstance().save(acc);
                    break;
                }
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs args) {
    }

    /**
     * Makes the page style get configured only once for each model instance, on the first
     * onNextVerify.
     */
    private boolean isConfigVerifyPage = false;
    /**
     * The verify data is not used. All work is posted to GlobalAppManager.mHandler, which styles
     * the page once and then opens the next-verify screen from the top activity.
     */
    @Override public void onNextVerify(@NotNull List<LoginApiCallback.NextVerifyData> data) {
        MLog.info(TAG, "onNextVerify");

        GlobalAppManager.mHandler.post(new Runnable() {
            @Override public void run() {
                if (!isConfigVerifyPage) {
                    // config page style
                    int argb = Color.parseColor("#fd3151");
                    // The one parsed color is used for the button, its pressed state, the striking
                    // text and the title bar.
                    LoginUIApi.PageStyle style = new LoginUIApi.PageStyle(GlobalAppManager.application())
                            .setButtonColor(argb)
                            .setButtonPressedColor(argb)
                            .setTextStrikingColor(argb)
                            .setTitlebarColor(argb);
                    LoginUIApi.getInstance().configPageStyle(style);
                    isConfigVerifyPage = true;
                }

                VLActivity currentActivity = GlobalAppManager.getTopActivity();
                // Without a top activity the screen is not shown, and only a warning is logged.
                if (currentActivity != null) {
                    LoginUIApi.getInstance().showNextVerifyActivityForPwdLogin(currentActivity);
                } else {
                    MLog.warn(TAG, " onNextVerify call , but currentActivity is null");
                }
            }
        });

    }

    /**
     * Starts the login metric of MetricFactory; it is called after each login request except
     * login3rdParty and autoLogin.
     */
    private void startLoginMetrics() {
        MetricFactory.getInstance().type(MetricFactory.TYPE_LOGIN_METRIC).start();
    }

    /** The value saved under key in the settings of the signed-in uid (a guest's number under its passport), or null. */
    public String getSetting(String key) {
        // Reads from the share of the logged-in uid, which is separate from the public share used
        // for the perfect-info keys.
        return SwitchManager.INSTANCE.getSettingByLoginUidShare(key);
    }

    /** True while the bind-phone web page (BindWebActivity) is open, until 3 s after it closes. */
    private boolean mIsBinding;

    public void setIsBinding(boolean isBinding) {
        mIsBinding = isBinding;
    }
}
