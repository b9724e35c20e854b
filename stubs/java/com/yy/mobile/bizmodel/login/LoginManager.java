// Stand-in for the platform SDK's account state (com.yy.mobile.bizmodel.login). Sign-in is not
// rebuilt: no account is ever signed in here, so every question gets the signed-out answer.
package com.yy.mobile.bizmodel.login;

public class LoginManager {

    public enum LoginState {
        NOT_LOGIN, LOGINING, LOGINED
    }

    public static LoginState getLoginState() {
        return LoginState.NOT_LOGIN;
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
        return 0L;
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
        return "";
    }

    /** Suffix of per-account preference files; empty while signed out. */
    public static String getUserSuffix() {
        return isLogin() ? String.valueOf(getUid()) : "";
    }
}
