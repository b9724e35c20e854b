/*
 * Handles the result of Umeng registration. A non-empty device token is recorded as a success with
 * state code 300, stored on PushMgr, broadcast to the app and reported. A null or empty token is
 * treated as a failure with code -1. Each failure records state code 310 and reports its code and
 * message.
 */
package com.yy.pushsvc.thirdparty;

import com.umeng.message.IUmengRegisterCallback;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;

/** The Umeng channel's registration result: its device token is the push service's non-vendor token. */
public class PushUmengRegisterCallBack implements IUmengRegisterCallback {

    @Override
    public void onSuccess(String deviceToken) {
        if (deviceToken == null || deviceToken.isEmpty()) {
            onFailure("-1", "empty device token");
            return;
        }
        TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_UMENG, true, null, null, "300");
        PushMgr.getInstace().setUmengToken(deviceToken.getBytes());
        // Without a context, only the broadcast is skipped; the token is still stored and the
        // success is still reported.
        if (PushMgr.getInstace().mContext != null) {
            NotificationDispatcher.getInstance().dispatcherToken(PushMgr.getInstace().mContext, ThirdPartyPushType.PUSH_TYPE_UMENG, deviceToken);
        }
        PushReporter.getInstance().newReportSucEvtToWellato(0L, "UmengTokenResEventId", null);
    }

    @Override
    public void onFailure(String code, String message) {
        TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_UMENG, false, code, message, "310");
        PushReporter.getInstance().newReportFailEvtToWellato(0L, "UmengTokenResEventId", code, message, "");
    }
}
