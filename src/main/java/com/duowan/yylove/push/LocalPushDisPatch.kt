/*
 * Routes a notification tap, given as an intent carrying cmd and other extras, to the matching
 * screen. IM chat taps pick a target activity from notifyId and type and start it at once. Compere
 * subscription taps wait for a login result before opening the engagement room. Pending login
 * waits live in one CompositeDisposable on the process-wide singleton, and every outcome of a wait
 * clears it.
 */
package com.duowan.yylove.push

import android.app.Activity
import android.content.Intent
import com.duowan.yylove.application.aspectj.CatchViewClick
import com.duowan.cydemex.common.StatisticsLogic
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.EngagementMainActivity
import com.duowan.yylove.msg.AssistMsgActivity
import com.duowan.yylove.msg.MsgChatActivity
import com.duowan.yylove.msg.MsgNewFriendActivity
import com.duowan.cydemex.push.constant.PushType
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class LocalPushDisPatch {
    /**
     * Holds subscriptions waiting on the login relay; clear() disposes all of them, including ones
     * left by earlier taps, so whichever callback runs first cancels every other pending wait.
     */
    private val mLoginSuccessRelayDisposables: CompositeDisposable = CompositeDisposable()

    companion object {
        const val TAG = "LocalPushDisPatch"
        @JvmStatic
        val instance: LocalPushDisPatch by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalPushDisPatch()
        }
    }

    @CatchViewClick("通知栏点击本地通知-分发事件")
    fun disPatchLocalNotificationClicked(activity: Activity, intent: Intent?) {

        intent?.let {
            val cmd = intent.getStringExtra("cmd")
            val bFromPush = intent.getBooleanExtra("fromNotification", false)
            MLog.info(TAG, "jumpPushNotify called with bFromPush = %s ", bFromPush)
            // Intents not flagged fromNotification are ignored, and so is a null intent.
            if (!bFromPush) {
                return@let
            }
            when (cmd) {
                PushType.PUSH_CMD_IM_CHAT -> {
                    StatisticsLogic.getInstance().reportEvent("v2_EnterPush_Message")
                    val notifyId = intent.getIntExtra("notifyId", 0)
                    val type = intent.getIntExtra("type", 0)
                    val assistMsgId: Long = intent.getLongExtra("msgId", 0)
                    var targetClass: Class<*>? = null
                    var toUid = 0L
                    // notifyId 305397760 splits by type: 0 opens a chat with the uid extra, 2
                    // opens new friends, and 4 opens the assistant list and reports msgId; any
                    // other type leaves targetClass null, so nothing starts.
                    when (notifyId) {
                        305397760 -> {
                            when (type) {
                                0 -> {
                                    targetClass = MsgChatActivity::class.java
                                    toUid = intent.getLongExtra("uid", 0)
                                }
                                2 -> {
                                    targetClass = MsgNewFriendActivity::class.java
                                }
                                4 -> {
                                    MLog.info(TAG, "jumpPushNotify called goto AssistMsgActivity")
                                    AssistMsgActivity.navigateFrom(activity)
                                    SDKPushDispatch.instance.reportAssist(assistMsgId)
                                    // Returns directly because the assistant screen is opened by
                                    // its own helper, not by the intent built below.
                                    return
                                }
                            }
                        }

                        305397761 -> {
                            targetClass = MsgNewFriendActivity::class.java
                        }
                        else -> {
                        }
                    }
                    targetClass?.let {
                        val intentTmp = Intent(activity, it)
                        intentTmp.putExtra("params", intent.getIntExtra("params", 0))
                        intentTmp.putExtra("uid", intent.getLongExtra("uid", 0))
                        intentTmp.putExtra("fromNotification", true)
                        // Replaces the uid put above, so the target receives toUid, which is 0 on
                        // every path except the type 0 chat.
                        intentTmp.putExtra("uid", toUid)
                        activity.startActivity(intentTmp)

                        MLog.info(TAG, "jumpPushNotify called goto targetClass $it")
                    }
                }
                PushType.PUSH_CMD_COMPERE_RSS -> {
                    val notifyId = intent.getIntExtra("notifyId", 0)
                    if (notifyId == 591724544) {
                        val sid = intent.getLongExtra("sid", 0)
                        val ssid = intent.getLongExtra("ssid", 0)
                        // Only both ids being 0 is rejected; one nonzero id is enough to continue.
                        if (sid == 0L && ssid == 0L) {
                            MLog.error(TAG, "rss notification param error")
                            return
                        }
                        // Takes the next login result, failing with a timeout if none arrives
                        // within 2 seconds, and handles it on the main thread because it starts an
                        // activity.
                        val disposable = LoginApi.loginSuccessRelay
                            .timeout(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ success ->
                                mLoginSuccessRelayDisposables.clear()
                                // A false result ends the flow without navigation or reporting.
                                if (!success) {
                                    MLog.info(TAG, "jumpPushNotify goto EngagementMainActivity cookies is null")
                                    return@subscribe
                                }
                                EngagementMainActivity.navigateFrom(activity, sid, ssid, "", "")
                                StatisticsLogic.getInstance().reportEvent("v2_1_Compere_Push_Click")
                                MLog.info(TAG, "jumpPushNotify called goto EngagementMainActivity")
                            }, {
                                mLoginSuccessRelayDisposables.clear()
                                MLog.info(TAG, "jumpPushNotify goto EngagementMainActivity timeout")
                            })
                        mLoginSuccessRelayDisposables.add(disposable)
                    }
                }
                else -> {
                }
            }
        }
    }
}
