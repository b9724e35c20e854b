// Stand-in for the YY platform login state (com.yy.mobile.bizmodel.login): who is signed in. The
// sign-in itself is not rebuilt; whoever signs the user in hands the uid on through onLogin.
package com.yy.mobile.bizmodel.login;

public class LoginManager {

    private static volatile long uid;

    public static void onLogin(long loginUid) {
        uid = loginUid;
    }

    public static void onLogout() {
        uid = 0;
    }

    public static long getUid() {
        return uid;
    }

    public static long getUserId() {
        return uid;
    }

    public static boolean isLogin() {
        return uid > 0;
    }

    public static boolean isLoggedIn() {
        return uid > 0;
    }
}
