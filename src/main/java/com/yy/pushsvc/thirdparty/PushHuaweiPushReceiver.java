/*
 * Bridges the HUAWEI push SDK into the push service. A delivered token is recorded as a
 * registration state, handed to NotificationDispatcher, stored in PushMgr and passed to the app's
 * token callback with a "huawei:" prefix. Pass-through messages are decoded and forwarded to the
 * dispatcher. Connection-state changes are only logged, and events are ignored.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

/**
 * 华为Push SDK 相关接口
 */

public class PushHuaweiPushReceiver extends PushReceiver {

    @Override
    public final void onToken(Context context, String token, Bundle extras) {
        try {
            // A null token counts as a failed registration and stops here, so nothing is
            // dispatched or stored.
            if (token == null) {
                TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_HUAWEI,
                        false, "401", "onToken token is null", "410");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken token is null");
                return;
            }
            TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_HUAWEI,
                    true, null, null, "400");
            NotificationDispatcher.getInstance().dispatcherToken(context, ThirdPartyPushType.PUSH_TYPE_HUAWEI, token);
            // PushMgr keeps the bare token bytes; only the app callback below receives the
            // "huawei:" prefix.
            PushMgr.getInstace().setThirdPartyToken(token.getBytes());

            String retTokenStr = "huawei:" + token;
            // Without a registered token callback the token still reaches the dispatcher and
            // PushMgr, and only a failure event is reported.
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(retTokenStr);
                PushReporter.getInstance().newReportSucEvtToWellato(0, "HuaweiCallbackEvt", null);
                PushLog.inst().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, token = " + retTokenStr);
            } else {
                PushReporter.getInstance().newReportFailEvtToWellato(0, "HuaweiCallbackEvt", "", "", "");
                PushLog.inst().log("PushHuaweiPushReceiver.onToken , call IYYPushTokenCallback.onSuccess, callback is null");
            }

        } catch (Exception e) {
            // Any exception in the steps above is recorded as a failed registration carrying the
            // exception message.
            TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_HUAWEI,
                    false, "401", e.getMessage(), "410");
            PushLog.inst().log("PushHuaweiPushReceiver.onToken error: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public final boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        if (msg == null)
            return false;
        // Bytes are decoded with the platform default charset. The method returns whatever the
        // dispatcher reports for the message, and a null payload returns false.
        String pushMsg = new String(msg);
        PushLog.inst().log("PushHuaweiPushReceiver.onPushMsg pushMsg:" + pushMsg);
        return  NotificationDispatcher.getInstance().dispactherMsg(context, ThirdPartyPushType.PUSH_TYPE_HUAWEI, pushMsg);
    }

    @Override
    public final void onEvent(Context context, Event event, Bundle extras) {

    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        PushLog.inst().log("PushHuaweiPushReceiver.onPushState Push连接状态为:" + pushState);
    }
}
