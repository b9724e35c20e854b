/*
 * Answers the play SDK's login questions straight from the app's LoginManager and holds no state
 * of its own.
 */
package com.duowan.cydemex.model.basemodel.services;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.bizmodel.login.LoginManager;

import services.UidProvider;

/**
 * Description: YY的登陆服务
 */
public final class YYLoginService extends UidProvider {

    @Override
    public long getUid() {
        // Only getUid records a LogInjectManager entry; the other two methods do not.
        LogInjectManager.info("Inject_YYLoginService", "getUid");
        return LoginManager.getUid();
    }

    @Override
    public boolean isLogined() {
        return LoginManager.isLogined();
    }

    @Override
    public String getAccountName() {
        return LoginManager.getAccountName();
    }
}
