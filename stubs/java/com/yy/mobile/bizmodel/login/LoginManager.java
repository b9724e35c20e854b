// Stand-in for the platform SDK's account state (com.yy.mobile.bizmodel.login). Sign-in is not
// rebuilt: the host of the room plugin is this app, so the account state is the app's own login
// (LoginApi), signed out until that login succeeds.
package com.yy.mobile.bizmodel.login;

import com.duowan.cydemex.yysdkpackage.login.LoginApi;

public class LoginManager {

    public enum LoginState {
        NOT_LOGIN, LOGINING, LOGINED
    }

    public static LoginState getLoginState() {
        return LoginApi.INSTANCE.isUserLogin() ? LoginState.LOGINED : LoginState.NOT_LOGIN;
    }

    public static boolean isLogin() {
        return getLoginState() == LoginState.LOGINED;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isLogined() {
        return isLogin();
    }

    public static boolean isAnchor() {
        return false;
    }

    public static long getUid() {
        return LoginApi.INSTANCE.getUid();
    }

    public static long getUserId() {
        return getUid();
    }

    public static long getLoginUid() {
        return getUid();
    }

    public static long getCurrentUid() {
        return getUid();
    }

    public static long getUserUid() {
        return getUid();
    }

    public static long currentUid() {
        return getUid();
    }

    public static long getMyUid() {
        return getUid();
    }

    public static String getNickname() {
        return "";
    }

    public static String getAccountName() {
        String account = LoginApi.INSTANCE.getAccountInfo().account;
        return account == null ? "" : account;
    }

    /** Suffix of per-account preference files; empty while signed out. */
    public static String getUserSuffix() {
        return isLogin() ? String.valueOf(getUid()) : "";
    }
}
