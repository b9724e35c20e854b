/*
 * Stand-in for the QQ Connect open SDK (QQ login and share through the QQ app), which is not on
 * this machine: there is no QQ app, so login and share answer with an error and no session is
 * ever valid.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private static final UiError NO_QQ = new UiError(-1, "QQ is not available", null);

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public void logout(Context context) {
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(NO_QQ);
        return -1;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(NO_QQ);
    }
}
