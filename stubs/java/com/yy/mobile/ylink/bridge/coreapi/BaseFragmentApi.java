// Stand-in for the platform SDK's fragment API (com.yy.mobile.ylink.bridge.coreapi), handed out
// by CoreApiManager: the host shows its login dialog through it.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

import com.yy.mobile.login.LoginEntranceType;

public abstract class BaseFragmentApi extends BaseApi {
    public abstract void showLoginDialogWithEntrance(Activity activity, LoginEntranceType entranceType);
}
