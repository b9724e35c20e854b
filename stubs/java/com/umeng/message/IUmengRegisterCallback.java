/* Stand-in for the Umeng push SDK: no Umeng server is reached, so registration never yields a device token and no message arrives. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
