package com.yy.android.udbopensdk.callback;

/**
 * Answer of one request sent to the account server over the socket.
 */
public interface ISocketCallBack {

    void onResult(IUdbResult result, Object extra);

    void onFail(String errMsg);
}
