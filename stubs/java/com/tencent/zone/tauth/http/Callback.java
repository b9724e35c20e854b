/*
 * Stand-in for the old Qzone open API (user info and open id over the QQ servers), which cannot
 * be reached from here: every call answers its callback with a failure.
 */
package com.tencent.zone.tauth.http;

public interface Callback {
    void onSuccess(Object result);

    void onFail(int errorCode, String errorMsg);

    void onCancel(int errorCode);
}
