package com.duowan.cydemex.model.basemodel.services;

import services.LoginService;

/**
 * Adds no members; all behavior comes from LoginService.
 */
public class LoginServiceBase extends LoginService {

    // The signed-in uid as the app's login manager holds it.
    @Override
    public long getUid() {
        return com.yy.mobile.bizmodel.login.LoginManager.getUid();
    }
}
