package com.duowan.cydemex.prelogin;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.yylove.yysdkpackage.account.AccountManager;

public class DeviceAccountModel extends VLModel {
    private static String kTag = "DeviceAccountModel";

    private static final String kDeviceAccountSetting="deviceAccountSetting";
    private static final String kDeviceAccountUsername="kDeviceAccountUsername";
    /**
     * Returns PreLoginModel's fast-login perfect-info flag unchanged; this method only logs it.
     */
    public boolean isFirstTimeBindingDeviceAccount() {
        boolean isFastLoginPerfectInfoAccount = getModel(PreLoginModel.class).isFastLoginPerfectInfoAccount();
        MLog.info(kTag, "is first time binding device account=" + isFastLoginPerfectInfoAccount);
        return isFastLoginPerfectInfoAccount;
    }

    /**
     * Returns "" when no name was ever stored under kDeviceAccountUsername.
     */
    public String getFastLoginPassport() {
        return getSetting(getApplication().getApplicationContext()).getString(kDeviceAccountUsername, "");
    }

    /**
     * True only when name equals the last login account. A null name or missing last-login info
     * throws, is caught, and gives false.
     */
    public boolean isLoginByDeviceAccount(String name) {
        boolean isDeviceAccount = false;
        try {
            isDeviceAccount = name.equals(AccountManager.getInstance().getLastLoginUserInfo().getAcccount());
        } catch (Exception e) {
            MLog.error(kTag, "isLoginByDeviceAccount error %s", e.getMessage());
        }
        return isDeviceAccount;
    }

    private static final String kDeviceAccountBindPhone = "kDeviceAccountBindPhone";
    /** The account site's page that binds a phone number to the signed-in account. */
    private static final String kBindMobileUrl = "https://account.example/p/mb/bind/m/index.do";

    /**
     * The bind page's address for the signed-in account: the app id, the account's web ticket and
     * the device account's passport as parameters.
     */
    public String bindMobileToDeviceAccount() {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("ticket", com.duowan.cydemex.yysdkpackage.login.LoginApi.INSTANCE.getWebToken());
        params.put("passport", getFastLoginPassport());
        return com.duowan.cydemex.common.http.UrlProvider.appendParams(kBindMobileUrl, params);
    }

    /** The phone number the bind page reported, "" before any. */
    public String bindPhoneNum() {
        return getSetting(getApplication().getApplicationContext()).getString(kDeviceAccountBindPhone, "");
    }

    public void setBindPhoneNum(String phoneNum) {
        getSetting(getApplication().getApplicationContext()).edit().putString(kDeviceAccountBindPhone, phoneNum).apply();
    }

    /** A bound device account signs in by its phone from then on: its stored passport goes. */
    public void delDeviceAccountInfo() {
        getSetting(getApplication().getApplicationContext()).edit().remove(kDeviceAccountUsername).apply();
    }

    private SharedPreferences getSetting(Context context) {
        return context.getSharedPreferences(kDeviceAccountSetting, Context.MODE_PRIVATE);
    }

}
