package com.yy.android.yyloveplaysdk.modelbase.services;

import services.Service;

/**
 * Registered under LOGIN; exposes login state, uid and account name. A services.LoginService too,
 * so the models that read LOGIN as either type find it.
 */
public abstract class LoginService extends services.LoginService {

    public abstract boolean isLogined();

    public abstract long getUid();

    public abstract String getAccountName();

    @Override
    public String getName() {
        return Service.LOGIN_SERVICE;
    }

}
