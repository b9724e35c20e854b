/*
 * Bridges vivo push SDK callbacks. The parameter map of a clicked notification is forwarded to
 * NotificationDispatcher. A received registration id is recorded as a registration state,
 * dispatched, stored in PushMgr and passed to the app's token callback with a "vivo:" prefix.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.StringUtil;

import java.util.Map;

public class PushVivoPushReceiver extends OpenClientPushMessageReceiver {
    private static final String TAG = "PushVivoPushReceiver";


    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // Any exception while reading the parameters or dispatching, including one from a null
        // message, is caught and only logged.
        try{
            PushLog.inst().log("PushVivoPushReceiver.onNotificationMessageClicked message:" + msg.getParams());
            Map<String, String> params = msg.getParams();
            // Passes the params map under the ClickedNotificationMsgID event, unlike the
            // NotificationArrived event used for Umeng arrivals.
            NotificationDispatcher.getInstance().dispatcherNotification(context, "ClickedNotificationMsgID", ThirdPartyPushType.PUSH_TYPE_VIVO, params);
        } catch (Exception e) {
            PushLog.inst().log("PushVivoPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exception2String(e));

        }
    }


    @Override
    public void onReceiveRegId(Context context, String regId) {

        // TextUtils.isEmpty covers both null and an empty string. Either is recorded as a failed
        // registration with no error code, and nothing is dispatched or stored.
        if (TextUtils.isEmpty(regId)) {
            PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId vivo token is null");
            TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_VIVO,
                    false, null, "vivo token is empty", "710");
            return;
        }

        PushLog.inst().log(TAG + ".onReceiveRegId vivo token:" + regId);
        TokenRegisterState.getInstance().addRegisterTokenState(ThirdPartyPushType.PUSH_TYPE_VIVO,
                true, null, null, "700");

        NotificationDispatcher.getInstance().dispatcherToken(context, ThirdPartyPushType.PUSH_TYPE_VIVO, regId);
        // PushMgr keeps the bare id; only the app callback receives the "vivo:" prefix.
        PushMgr.getInstace().setThirdPartyToken(regId.getBytes());

        String retTokenStr = "vivo:" + regId;
        // This method has no try block, so an exception from these calls propagates to the SDK
        // caller. Without a token callback the id is still stored and dispatched, and only a
        // failure event is reported.
        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(retTokenStr);
            PushReporter.getInstance().newReportSucEvtToWellato(0, "VivoCallbackEvt", null);
            PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId, all IYYPushTokenCallback.onSuccess, token = " + retTokenStr);
        } else {
            PushReporter.getInstance().newReportFailEvtToWellato(0, "VivoCallbackEvt", "", "", "");
            PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId, call IYYPushTokenCallback.onSuccess, callback is null");
        }
    }
}
