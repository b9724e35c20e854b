// Stand-in for the host's login SDK wrapper (com.yy.mobile.sdkwrapper.login.LoginApi): the user's
// base-auth query goes to a sign-in server the tree lacks, so a request is only counted; the answer
// (LoginGetUserBaseAuthInfoEventArgs) arrives on the default EventBus when someone posts it.
package com.yy.mobile.sdkwrapper.login;

import java.util.concurrent.atomic.AtomicInteger;

public final class LoginApi {
    private static final LoginApi INSTANCE = new LoginApi();
    private final AtomicInteger authRequests = new AtomicInteger();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public void sendGetUserBaseAuthReq() {
        authRequests.incrementAndGet();
    }

    public int getAuthRequestCount() {
        return authRequests.get();
    }
}
