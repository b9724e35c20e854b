/*
 * Handles OPPO push SDK callbacks; only registration does any work, and every other override just
 * delegates to PushAdapter. A result code of 0 means success: the register id is stored in
 * PushMgr, recorded as a successful registration state, dispatched with PushMgr's context and
 * passed to the app's token callback with an "oppo:" prefix. Any other code records a failed
 * registration. Both branches run on PushThreadPool rather than on the thread that delivered the
 * callback.
 */
package com.yy.pushsvc.thirdparty;

import com.heytap.mcssdk.callback.PushAdapter;
import com.heytap.mcssdk.mode.SubscribeResult;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;

import java.util.List;

public class PushOppoRegisterCallBack extends PushAdapter {
    private static final String TAG = "PushOppoRegisterCallBac";

    @Override
    public void onRegister(final int code, final String registerId) {
        // Only a code of exactly 0 is success. The parameters are final so that the Runnables
        // below can capture them.
        if (code == 0) {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    String retTokenStr = "oppo:" + registerId;
                    // The bare register id goes to PushMgr; the "oppo:" prefix is only for the app
                    // callback.
                    PushMgr.getInstace().setThirdPartyToken(registerId.getBytes());

                    PushLog.inst().log("PushOppoRegisterCallBac.onRegister success, oppo registerId:" + registerId);

                    TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_OPPO,
                            true, null, null, "800");
                    // This callback receives no Context, so the dispatcher gets the one held in
                    // PushMgr's mContext field.
                    NotificationDispatcher.getInstance().dispatcherToken(PushMgr.getInstace().mContext, ThirdPartyPushType.PUSH_TYPE_OPPO, registerId);

                    // When no token callback is registered, the id is still stored and dispatched,
                    // and only a failure event is reported.
                    if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                        YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(retTokenStr);
                        PushReporter.getInstance().newReportSucEvtToWellato(0, "OppoCallbackEvt", null);
                        PushLog.inst().log("PushOppoRegisterCallBac.onRegister, call IYYPushTokenCallback.onSuccess, token = " + retTokenStr);
                    } else {
                        PushReporter.getInstance().newReportFailEvtToWellato(0, "OppoCallbackEvt", "", "", "");
                        PushLog.inst().log("PushOppoRegisterCallBac.onRegister, call IYYPushTokenCallback.onSuccess, callback is null");
                    }

                }
            });
        } else {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    PushLog.inst().log("PushOppoRegisterCallBac.onRegister fail, oppo code:" + code + ", msg = " + registerId);
                    // On failure the registerId argument is logged and recorded as the error
                    // message, next to the code converted to a string.
                    TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_OPPO,
                            false, String.valueOf(code), registerId, "810");
                }
            });
        }
    }

    @Override
    public void onGetAliases(int code, List<SubscribeResult> list) {
        // This override and the ones that follow add nothing beyond the PushAdapter behaviour.
        super.onGetAliases(code, list);
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        super.onGetNotificationStatus(code, status);
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        super.onGetPushStatus(code, status);
    }

    @Override
    public void onGetTags(int code, List<SubscribeResult> list) {
        super.onGetTags(code, list);
    }

    @Override
    public void onSetAliases(int code, List<SubscribeResult> list) {
        super.onSetAliases(code, list);
    }

    @Override
    public void onSetPushTime(int code, String result) {
        super.onSetPushTime(code, result);
    }

    @Override
    public void onSetTags(int code, List<SubscribeResult> list) {
        super.onSetTags(code, list);
    }

    @Override
    public void onUnRegister(int code) {
        super.onUnRegister(code);
    }

    @Override
    public void onUnsetAliases(int code, List<SubscribeResult> list) {
        super.onUnsetAliases(code, list);
    }

    @Override
    public void onUnsetTags(int code, List<SubscribeResult> list) {
        super.onUnsetTags(code, list);
    }

}
