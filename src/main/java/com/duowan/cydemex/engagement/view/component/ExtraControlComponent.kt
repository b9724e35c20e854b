/*
 * Tracks whether the logged-in user holds a guest seat or a wait seat in the activity key info,
 * and shows toasts when that changes and when join or cancel acknowledgements arrive. Events reach
 * the public handlers through an event proxy bound in onEventBind. Both update handlers read the
 * key info from CydeMexGamePluginModel and compare the member found before and after the update. A
 * flag reset on each channel join keeps the first info after entering from being announced as a
 * new seat.
 */
package com.duowan.cydemex.engagement.view.component

import events.ActivityInfoUpdatedArgs
import events.InfoHolderArgs
import events.TripleArgs
import events.UserJoinActivityAckArgs

import app.proto.KeyInfo3
import app.proto.SessionReport

import app.appinfo.AppInfo

import android.os.Bundle

import com.yy.android.sniper.api.event.EventBinder
import com.cydemex.mobile.compoment.base.SafeComponent
import com.cydemex.mobile.model.CydeMexGamePluginModel

import app.log.LogFacade
import app.login.LoginFacade
import ui.showToast

class ExtraControlComponent : SafeComponent() {

    companion object

    /**
     * Created lazily on the first onEventBind and reused across later bind and unbind cycles.
     */
    private var eventBinder: EventBinder? = null

    /**
     * 在嘉宾列表里包括可以排麦列表里获取到我的信息
     */
    private var myActivityMember: SessionReport? = null

    /**
     * True until the first key info after a channel join has been handled, so a seat already held
     * on entering is not toasted as newly gained.
     */
    private var isFirstInfo = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = ExtraControlEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    override fun onJoinChannelSuccess(sid: Long, ssid: Long, isChangeSubChannel: Boolean) {
        LogFacade.debugFormat("ExtraControlComponent", "[onJoinChannelSuccess], sid: %s, ssid: %s, isChangeSubChannel: %s", sid, ssid, isChangeSubChannel)
        isFirstInfo = true
    }

    override fun onLeaveChannel(sid: Long, ssid: Long) {

    }

    override fun onLiveTemplateCreate() {

    }

    //更新嘉宾队列信息
    fun onActivityInfoUpdated(args: ActivityInfoUpdatedArgs) {
        LogFacade.debug("ExtraControlComponent", "onActivityInfoUpdated")
        // The event args are not used; this re-reads the same shared key info that
        // onKeyInfoUpdated reads.
        onKeyInfoUpdated(null)
    }

    fun onKeyInfoUpdated(args: InfoHolderArgs?) {
        LogFacade.debug("ExtraControlComponent", "onKeyInfoUpdated")

        val keyInfo = CydeMexGamePluginModel.instance?.keyInfo
        //更新嘉宾队列信息
        dealWithMyActivityInfo(keyInfo)
    }



    private fun dealWithMyActivityInfo(activityInfo: KeyInfo3?) {
        // Skips the update when there is no key info or no logged-in uid (0). In that case both
        // myActivityMember and isFirstInfo keep their old values.
        if (activityInfo == null || LoginFacade.instance.myUid() == 0L) {
            LogFacade.warnFormat(
                "ExtraControlComponent",
                "[dealWithMyActivityInfo], null info ,myUid = %s",
                LoginFacade.instance.myUid()
            )
            return
        }

        // Snapshot taken before the update so a change from no seat to a seat can be detected. For
        // example, null before and a wait-seat entry after gives the toast.
        val oldMember = myActivityMember
        updateMyMember(activityInfo)

        //之前不在嘉宾队列，之后在，toast 提示
        if (!isFirstInfo && oldMember == null && myActivityMember != null) {
            "你已成为嘉宾".showToast(0, 0)
        }
        isFirstInfo = false
    }

    private fun updateMyMember(keyInfo: KeyInfo3) {

        // Guest seats are searched before wait seats, and the first entry whose timestamp equals
        // my uid wins. The result is null if neither list has a match or both lists are null.
        myActivityMember = (keyInfo.guestSeats?.firstOrNull { it != null && it.timestamp == LoginFacade.instance.myUid() }
            ?: keyInfo.waitSeats?.firstOrNull { it != null && it.timestamp == LoginFacade.instance.myUid() })

    }




    //提交排麦ACK 的处理
    fun onUserJoinActivityAck(args: UserJoinActivityAckArgs) {
        val waitPosition: Int = args.waitPosition
        LogFacade.debugFormat("ExtraControlComponent", "onUserJoinActivityAck waitPosition %d", waitPosition)
        if (args.isSuccess) {
            // A success with a negative waitPosition shows no toast.
            if (waitPosition > -1) {
                (if (AppInfo.isYymandApp())  "报名成功" else "已申请上座")
                    .showToast(0, 0)
            }
        } else {
            // Failures always toast, using the reason text taken from the args with a fixed
            // default.
            val error = args.getErrorReason("上座失败")
            error.showToast(-1, 0)
        }


    }


    //取消嘉宾报名结果
    fun onCancelJoinAck(eventArgs: TripleArgs) {

        if (eventArgs.code == 0) {
            "已取消参加".showToast(0, 0)
        } else {
            // A null or empty message falls back to a fixed failure text.
            var txt = eventArgs.message
            if (txt.isNullOrEmpty()) {
                txt = "取消失败"
            }
            txt.showToast(-1, 0)
        }
    }

}
