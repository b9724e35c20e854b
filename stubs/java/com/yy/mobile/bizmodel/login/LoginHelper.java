// Stand-in for the platform SDK's account state (com.yy.mobile.bizmodel.login): asks LoginManager.
package com.yy.mobile.bizmodel.login;

public class LoginHelper {
    public static boolean isLogin() {
        return LoginManager.isLogin();
    }

    public static long getCurrentUid() {
        return LoginManager.getCurrentUid();
    }
}
