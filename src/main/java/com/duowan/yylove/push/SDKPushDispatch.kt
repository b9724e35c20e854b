/*
 * Routes a tapped push notification to a screen. The click handler reads a message id, a JSON
 * payload and a channel type from the intent extras, parses the payload into a PushMsgBean and
 * picks one destination. Sender uid 10 opens the assist-message flow and reports the click on a
 * background executor. A msgType of JY_LIVE or JY_CHAT waits up to two seconds for the login relay
 * before opening the engagement room, and other messages open the chat or the message list when
 * skipType is IM. One lazily created instance holds a CompositeDisposable that tracks pending
 * login waits.
 */
package com.duowan.yylove.push

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.duowan.cydemex.GlobalAppManager
import com.duowan.yylove.application.aspectj.CatchViewClick
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.common.scheduler.YYTaskExecutor
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.yylove.msg.MsgChatActivity
import com.duowan.yylove.msg.MsgListActivity
import com.duowan.yylove.msg.model.MsgModel
import com.duowan.cydemex.util.FP
import com.duowan.yylove.common.repository.JsonHelper
import com.duowan.cydemex.util.StringUtils
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class SDKPushDispatch {
    /**
     * Holds the pending login-relay subscriptions started by gotoLivingActivity; both the success
     * and error callbacks clear it, so a finished wait is disposed.
     */
    private val mLoginSuccessRelayDisposables = CompositeDisposable()


    @CatchViewClick("\u901a\u77e5\u680f\u70b9\u51fbSDK\u901a\u77e5-\u5206\u53d1\u4e8b\u4ef6")
    fun disPatchSDKNotificationClicked(ctx: Context, intent: Intent) {

        val extras = intent.extras
        MLog.info(TAG, "disPatchNotificationClicked:${extras != null}")
        if (extras != null) {
            // Missing keys fall back to 0, an empty string and 0, and an empty payload makes
            // parsePushAndDisPatchEvent return without navigating.
            val msgId = extras.getLong("fromNotificationMsgId", 0L)
            val payload = extras.getString("fromNotificationPayload", "")
            val channelType = extras.getInt("fromNotificationChannelType", 0)
            parsePushAndDisPatchEvent(msgId, payload, ctx, channelType)
        } else {
            MLog.error(TAG, "disPatchNotificationClicked bundle is null")
        }

    }

    private fun parsePushAndDisPatchEvent(msgId: Long, payload: String, ctx: Context, channelType: Int) {
        MLog.info(TAG, "parsePushAndDisPatchEvent called msgid=%d, payload: %s , channelType:%d", msgId, payload, channelType)
        if (FP.empty(payload)) {
            MLog.error(TAG, "parsePushAndDisPatchEvent payload is empty return")
            return
        }

        // A payload that cannot be parsed yields null here and the click is only logged.
        val msgBean = JsonHelper.fromJson(payload, PushMsgBean::class.java)
        if (msgBean == null) {
            MLog.error(TAG, "parsePushAndDisPatchEvent msgBean == null")
            return
        }
        // The uid 10 check comes before msgType, so such a push never reaches the live or IM
        // routes, whatever its msgType.
        if (msgBean!!.fromUid == 10L) {
            gotoAssistActivity()
            reportAssist(msgBean!!.assistMsgId)
        } else {
            val msgType = msgBean!!.msgType
            MLog.info(TAG, "parsePushAndDisPatchEvent mstType:" + msgType)
            if (!StringUtils.isNullOrEmpty(msgType)) {
                // The early return keeps a live or chat push from also going through
                // gotoIMMsgActivity.
                if ("JY_LIVE" == msgType || "JY_CHAT" == msgType) {
                    //事件分发
                    gotoLivingActivity(ctx, msgBean)
                    return
                }
            }

            //跳转私信页面
            gotoIMMsgActivity(ctx, msgBean, !TextUtils.isEmpty(msgBean.skipType) && msgBean.skipType == "IM", msgBean!!.fromUid > 0)
        }
    }

    private fun gotoIMMsgActivity(ctx: Context,
                                  msgBean: PushMsgBean,
                                  isImMsg: Boolean, hasFromUid: Boolean) {
        // For example, skipType IM with fromUid 123 opens MsgChatActivity for uid 123, skipType IM
        // with fromUid 0 opens MsgListActivity, and any other skipType starts nothing. NEW_TASK
        // lets startActivity work when ctx is not an Activity.
        if (isImMsg && hasFromUid) {
            MLog.info(TAG, "goto...MsgChatActivity")
            val intent = Intent(ctx, MsgChatActivity::class.java)
            intent.putExtra("fromNotification", true)
            intent.putExtra("uid", msgBean.fromUid)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        } else if (isImMsg) {
            MLog.info(TAG, "goto...MsgListActivity")
            val intent = Intent(ctx, MsgListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }
    }

    private fun gotoLivingActivity(ctx: Context, msgBean: PushMsgBean) {
        MLog.info(TAG, "gotoLivingActivity 111 msgBean : %s", msgBean.toString())
        // If the relay emits nothing within 2 seconds, the error callback runs and no screen
        // opens; observeOn makes navigateFrom run on the main thread.
        val loginSuccessRelayD = LoginApi.loginSuccessRelay
                .timeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ b ->
                    mLoginSuccessRelayDisposables.clear()
                    // A false value from the relay is only logged and does not navigate.
                    if (b) {
                        MLog.info(TAG, "gotoLivingActivity msgBean : %s", msgBean.toString())
                        EngagementMainActivity.navigateFrom(ctx, msgBean.sid, msgBean.ssid, "", "")
                    } else {
                        MLog.info(TAG, "gotoLivingActivity msgBean cookiesSingle is empty")
                    }
                }) { error ->
                    mLoginSuccessRelayDisposables.clear()
                    MLog.info(TAG, "gotoLivingActivity timeout")
                }
        mLoginSuccessRelayDisposables.add(loginSuccessRelayD)
    }

    private fun gotoAssistActivity() {
        MLog.info(TAG, "gotoAssistActivity called")
        GlobalAppManager.getModel(MsgModel::class.java).fetchAssistMsgAndGotoActivity()

    }

    fun reportAssist(assistMsgId: Long) {
        // The report runs on YYTaskExecutor, off the calling thread, with assistMsgId captured by
        // the lambda.
        YYTaskExecutor.execute {
            MLog.info(TAG, "reportAssist report assistMsgId " + assistMsgId)
            GlobalAppManager.getModel(MsgModel::class.java).reportAssistClick(assistMsgId)
        }
    }

    companion object {
        private const val TAG = "SDKPushDispatch"

        @JvmStatic
        val instance: SDKPushDispatch by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SDKPushDispatch()
        }
    }
}
