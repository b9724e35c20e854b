package com.yy.android.yyloveplaysdk.modelbase.services;

import services.Service;

/**
 * Registered under LOGIN; exposes login state, uid and account name.
 */
public abstract class LoginService extends BaseService {

    public abstract boolean isLogined();

    public abstract long getUid();

    public abstract String getAccountName();

    @Override
    public String getName() {
        return Service.LOGIN_SERVICE;
    }

}
