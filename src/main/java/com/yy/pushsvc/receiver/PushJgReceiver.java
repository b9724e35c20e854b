/*
 * Receives JPush SDK callbacks and routes them into the push pipeline under the channel name
 * "JiGuang". Custom messages are parsed as JSON and given a default title, default text and
 * transType 2, then dispatched. Notification arrival, click and dismissal forward their extras
 * under event names; arrival also requests a wake lock. Registration turns a non-empty ID into a
 * "jpush:" token for the token callback, records success or failure, and dispatches the raw ID.
 * Connection changes are only logged, and the tag, alias, mobile-number, command and multi-action
 * callbacks defer to the base class.
 */
package com.yy.pushsvc.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.yy.base.AppInfo;
import com.yy.pushsvc.YYPushCallBackManager;
import com.yy.pushsvc.impl.NotificationDispatcher;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.TokenRegisterState;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.ScreenUtil;

import org.json.JSONObject;

public class PushJgReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushJgReceiver";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        PushLog.inst().log("PushJgReceiver.onMessage msg:" + customMessage.message);
        try {
            // The message text must be a JSON object; otherwise the constructor throws, the catch
            // logs the stack trace, and nothing is dispatched. The put calls below run after
            // parsing, so they overwrite payload keys with the same names.
            JSONObject jsonObject = new JSONObject(customMessage.message);
            jsonObject.put("defaultTitle", customMessage.title);
            jsonObject.put("defaultText", customMessage.message);
            jsonObject.put("transType", 2);
            NotificationDispatcher.getInstance().dispactherMsg(context, "JiGuang", jsonObject);
        } catch (Throwable throwable) {
            PushLog.inst().log("PushJgReceiver.dispatcher msg (" + customMessage.message
                    + ") error: " + Log.getStackTraceString(throwable));
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        PushLog.inst().log("PushJgReceiver.onNotifyMessageOpened msg:" + notificationMessage.notificationExtras);
        NotificationDispatcher.getInstance().dispatcherNotification(context,
                "ClickedNotificationMsgID", "JiGuang", notificationMessage.notificationExtras);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        PushLog.inst().log("PushJgReceiver.onNotifyMessageArrived msg:" + notificationMessage.notificationExtras);
        NotificationDispatcher.getInstance().dispatcherNotification(context, "NotificationArrived",
                "JiGuang", notificationMessage.notificationExtras);
        // The optScreenOn and optScreenUnLock options are passed to ScreenUtil.acquireWakeLock
        // only after the arrival has been dispatched.
        ScreenUtil.acquireWakeLock(context, AppInfo.instance().getOptConfig().optScreenOn,
                AppInfo.instance().getOptConfig().optScreenUnLock);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        PushLog.inst().log("PushJgReceiver.onNotifyMessageDismiss msg:" + notificationMessage.notificationExtras);
        NotificationDispatcher.getInstance().dispatchDismissNotification("NotificationDismiss",
                "JiGuang", notificationMessage.notificationExtras);
    }

    @Override
    public void onRegister(Context context, String s) {
        PushLog.inst().log("PushJgReceiver.onRegister s:" + s);
        // A null or empty ID is recorded as a failed registration with code "1010"; a non-empty
        // one is recorded as success with "1000".
        if (!TextUtils.isEmpty(s)) {
            // For example, an ID of "abc" becomes the token "jpush:abc" for the callback.
            String token = "jpush:" + s;
            // Without a callback, a failure event is reported, but the registration state below is
            // still recorded as success because the ID was non-empty.
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(token);
                PushReporter.getInstance().newReportSucEvtToWellato(0, "JiGuangCallbackEvt", null);
                PushLog.inst().log("PushJgReceiver.onRegister, call IYYPushTokenCallback.onSuccess, token = " + token);
            } else {
                PushReporter.getInstance().newReportFailEvtToWellato(0, "JiGuangCallbackEvt", "", "", "");
                PushLog.inst().log("PushJgReceiver.onRegister, call IYYPushTokenCallback.onSuccess, callback is null");
            }
            //极光通道注册成功上报
            TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", true, null, null, "1000");
            // Receives the raw ID without the "jpush:" prefix, unlike the callback.
            NotificationDispatcher.getInstance().dispatcherToken(context, "JiGuang", s);
        } else {
            //注册失败上报
            TokenRegisterState.getInstance().addRegisterTokenState("JiGuang", false, null, "token is empty", "1010");
        }
    }

    @Override
    public void onConnected(Context context, boolean b) {
        PushLog.inst().log("PushJgReceiver.onConnected b:" + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
    }
}
