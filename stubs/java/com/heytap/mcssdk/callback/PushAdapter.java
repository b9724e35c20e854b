/* Stand-in for the HeyTap (OPPO) vendor push SDK: no HeyTap server is reached, so no register id or message is ever delivered. */
package com.heytap.mcssdk.callback;

import com.heytap.mcssdk.mode.SubscribeResult;

import java.util.List;

public class PushAdapter {
    public void onRegister(int code, String registerId) {
    }

    public void onUnRegister(int code) {
    }

    public void onGetAliases(int code, List<SubscribeResult> list) {
    }

    public void onSetAliases(int code, List<SubscribeResult> list) {
    }

    public void onUnsetAliases(int code, List<SubscribeResult> list) {
    }

    public void onGetTags(int code, List<SubscribeResult> list) {
    }

    public void onSetTags(int code, List<SubscribeResult> list) {
    }

    public void onUnsetTags(int code, List<SubscribeResult> list) {
    }

    public void onGetNotificationStatus(int code, int status) {
    }

    public void onGetPushStatus(int code, int status) {
    }

    public void onSetPushTime(int code, String result) {
    }
}
