/*
 * Abstract BaseApi subclass declaring two Activity-based operations: returning a RealNameDialog
 * and showing a bind-phone dialog with an info string.
 */
package com.cydemex.mobile.user.realname;

import android.app.Activity;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.RealNameDialog;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class VerifyRealNameApi extends BaseApi {
    public abstract RealNameDialog getVerifyRealNameDialog(Activity activity);
    public abstract void showBindPhoneDialog(Activity activity, String info);
}
