/*
 * Stand-in for the login channel of the YY protocol SDK: requests go in through sendRequest,
 * events come back to the watching handler registries.
 */
package com.bratevik.outlet;

import com.yy.mobile.YYHandlerMgr;

public interface ILogin {
    void watch(YYHandlerMgr mgr);

    /** 0 when the request was taken, else an error code. */
    int sendRequest(LoginRequest.LoginBaseReq req);
}
