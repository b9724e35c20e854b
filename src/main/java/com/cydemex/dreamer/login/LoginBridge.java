/*
 * Installs the app's login API handler. The single LoginBridge, created eagerly, builds an
 * anonymous LoginApiListener in init() and passes it to LoginApi.INSTANCE. Of that listener's
 * callbacks, only getLoginState and the three permission checks return data. getLoginState reads
 * LoginManager, and the permission checks all delegate to one UserBaseAuthManager owned by the
 * listener. Every other callback only logs its arguments. Callers must run init() before LoginApi
 * can answer through this listener. Each further call builds a fresh listener with a fresh
 * UserBaseAuthManager and hands it to setILoginApi.
 */
package com.cydemex.dreamer.login;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.event.exp.LoginApi;
import com.yy.mobile.util.log.Logger;
import loginapi.LoginApiListener;

import android.app.Activity;
import android.content.Context;

public class LoginBridge {

    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static LoginBridge sInstance = new LoginBridge();

    public static LoginBridge getInstance() {
        LogInjectManager.info("Inject_Bridge",new Object[]{"getInstance"});
        return sInstance;
    }

    public void init() {
        LogInjectManager.info("Inject_Bridge",new Object[]{"init"});
        Logger.info("Bridger","init");
        // Everything the login API asks of this module goes through this anonymous listener, and
        // nothing is handed over until init runs.
        LoginApi.INSTANCE.setILoginApi(new LoginApiListener() {
            // There is one manager per listener, so all three permission checks share whatever
            // state it holds.
            private UserBaseAuthManager roomHeadlinesProxy = new UserBaseAuthManager();


            public void onLogout() {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"onLogout"});
                Logger.debug("Bridger","logout");
            }

            public int getLoginState() {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"getLoginState"});
                // This returns the enum's position rather than the constant. Callers reading the
                // int therefore depend on the declaration order of the login-state enum, and
                // reordering that enum changes what each number means.
                return LoginManager.getLoginState().ordinal();
            }

            public void initShared() {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"initShared"});
            }

            @Override
            public boolean hasSpeakOrModifyInfoAuth(boolean useCache) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"hasSpeakOrModifyInfoAuth",new Boolean(useCache)});
                // This overload passes null where the Context overload below passes its Context.
                // Both call hasModifyInfoAuth, so no separate speak check is made here.
                return roomHeadlinesProxy.hasModifyInfoAuth(useCache, null);
            }

            public boolean hasSpeakOrModifyInfoAuth(Context context, boolean useCache) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"hasSpeakOrModifyInfoAuth",context,new Boolean(useCache)});
                return roomHeadlinesProxy.hasModifyInfoAuth(useCache, context);
            }

            public boolean hasAudioAuth(boolean useCache, Context context) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"hasAudioAuth",new Boolean(useCache),context});
                // The parameters are (useCache, context), the reverse order of the Context
                // overload above, yet both forward to the manager as (useCache, context).
                return roomHeadlinesProxy.hasAudioAuth(useCache, context);
            }

            // From here down, the SMS, navigation, statistics, cancel and back callbacks only log
            // their arguments: they send no request, open no screen and return nothing.
            public void reqServerSendSmsDown(String strMobileNo) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"reqServerSendSmsDown",strMobileNo});
            }

            public void loginByMobileAndSms(final String strMobileNo, String strSmsCode) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"loginByMobileAndSms",strMobileNo,strSmsCode});
            }

            public void verifySmsCode(String strMobileNo, String strSmsCode) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"verifySmsCode",strMobileNo,strSmsCode});
            }

            public void toContryZone(Activity activity) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"toContryZone",activity});
            }

            public void cancelLogin() {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"cancelLogin"});
            }

            public void thirdClickStat(String loginType, int loginStep) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"thirdClickStat",loginType,new Integer(loginStep)});
            }

            public void toSetting(Context context) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"toSetting",context});
            }

            public void toSafe(Context context) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"toSafe",context});
            }

            public void toFeedback(Context context) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"toFeedback",context});
            }

            public void toPrivacy(Context context) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"toPrivacy",context});
            }

            public void toTransUrls(String url, Context context) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"toTransUrls",url,context});
            }

            public void toSetPasswordActivity(String bindinfo, String type, Activity activity) {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"toSetPasswordActivity",bindinfo,type,activity});
            }

            public void clickBack() {
                LogInjectManager.info("Inject_Bridge$1",new Object[]{"clickBack"});
            }
        });
    }
}
