/*
 * Drives a join button for a team-fight activity by turning the plugin model's activity key info,
 * seat flag and wait position into a status code from 0 to 3, storing it in joinedStatus and
 * pushing it to DuoMidaTiaJoinView. Seat-change, key-info and key-info-update events all go to
 * updateJoinBtn, which re-reads the current key info from CydeMexPluginModel and does not use the
 * event payload. Clicks go the other way: onJoinClick reads joinedStatus to choose between a join
 * request and a leave request on MidaTiaModel, and the join ack sets the status directly. Event
 * wiring is set up in onEventBind and torn down in onEventUnBind, which the view calls on delegate
 * attach and detach.
 */
package com.cydemex.dreamer.usercontrol.views.duoteamfight

import android.app.Activity

import app.callback.KeyInfoUpdateEvent
import app.love.CydeMexToastUtil
import proto.ActivityKeyInfo
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import events.InfoHolderArgs
import events.TripleArgs
import events.MeOnSeatStatusChangeArgs
import events.UserJoinActivityAckArgs
import love.midatia.MidaTiaModel

internal class DuoMidaTiaJoinPresenter(private val view: DuoMidaTiaJoinView): EmptyEventCompat() {

    // 0：我要上场，1：候场中，2：团战中，3：初始状态
    internal var joinedStatus = 3
        /**
         * Only showJoinBtn writes it, so the stored value always matches what the view was last
         * told to show; onJoinClick and the view's click listener both read it.
         */
        private set

    /**
     * Stores the status before asking the view to redraw, so a click handled after this call sees
     * the same status the user sees.
     */
    private fun showJoinBtn(i: Int) {
        joinedStatus = i
        view.updateJoinBtnByStatus(i)
    }


    /**
     * Created on the first onEventBind and kept after unbind, so a later bind reuses the same
     * proxy.
     */
    private var eventBinder: EventBinder? = null


    fun initStateLogic() {
        // When the model or its key info is absent nothing is called, so joinedStatus stays at its
        // initial 3 and the view is not updated.
        CydeMexPluginModel.getInstance()?.activityKeyInfo?.let { updateJoinBtn(it) }
    }

    public fun onMeSeatStatusChange(event: MeOnSeatStatusChangeArgs?) {
        Logger.info(DuoMidaTiaJoinViewName.viewName , "meOnSeatStatusChange")
        // Like onKeyInfoUpdated and onMidaTiaKeyInfoUpdateEvent, this ignores its argument and
        // recomputes from the model's current key info.
        updateJoinBtn(CydeMexPluginModel.getInstance()?.activityKeyInfo)
    }

    private fun updateCandidateView() {
        // Sends two candidate requests, with argument 1 and then 0; nothing is sent when
        // LoveEngagementModel is unavailable.
        LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> {
            it.sendGetCandidateRequest(1)
            it.sendGetCandidateRequest(0)
        }
    }

    fun onJoinClick(activity: Activity) {
        if (CydeMexPluginModel.checkAndShowLogin(activity)) {
            LoveModelManager.getOptionalModel(MidaTiaModel::class.java).notNull<Any> {
                // Only statuses 0 and 1 send a request: 0 calls reqJoinSeat and 1 calls
                // reqLeaveSeat. Statuses 2 and 3 send nothing.
                when(joinedStatus) {
                    0 -> {
                        CydeMexPluginModel.reportTimesEvent("0064")
                        it.reqJoinSeat()
                    }
                    1 -> {
                        CydeMexPluginModel.reportTimesEvent("0065")
                        it.reqLeaveSeat()
                    }
                }
                // Runs for every status once login passes and MidaTiaModel exists, without waiting
                // for the join or leave ack.
                updateCandidateView()
            }
        }
    }

    public fun onKeyInfoUpdated(args: InfoHolderArgs?) {
        Logger.info(DuoMidaTiaJoinViewName.viewName , "onKeyInfoUpdated")
        updateJoinBtn(CydeMexPluginModel.getInstance()?.activityKeyInfo)
    }

    /**
     * Both activityStatus branches check "on seat" first (status 2), then treat waitPosition <= -1
     * as not signed up, and otherwise give 1. They differ only in the not-signed-up case:
     * activityStatus 0 gives 3, any other value gives 0. For example, activityStatus 2, not
     * seated, waitPosition -1 gives 0; the same with waitPosition 4 gives 1.
     */
    private fun updateJoinBtn(keyInfo: ActivityKeyInfo?) {
        if (keyInfo == null) {
            Logger.error( DuoMidaTiaJoinViewName.viewName, "[updateJoinBtn], null keyInfo,reset to ENOSTARTED")
            showJoinBtn(3)
            return
        }

        when (keyInfo.activityStatus) {
            0 -> {
                when {
                    CydeMexPluginModel.getInstance()!!.meOnSeat2() -> {
                        showJoinBtn(2)
                    }
                    // 判断是否没报名
                    CydeMexPluginModel.getInstance()!!.waitPosition <= -1 -> {
                        showJoinBtn(3)
                    }
                    else -> {
                        showJoinBtn(1)
                    }
                }
            }

            else -> {
                when {
                    CydeMexPluginModel.getInstance()!!.meOnSeat2() -> {
                        showJoinBtn(2)
                    }
                    // 判断是否没报名
                    CydeMexPluginModel.getInstance()!!.waitPosition <= -1 -> {
                        showJoinBtn(0)
                    }
                    else -> {
                        showJoinBtn(1)
                    }
                }
            }
        }
    }

    public fun onUserJoinActivityAck(args: UserJoinActivityAckArgs) {
        Logger.info(DuoMidaTiaJoinViewName.viewName , "onUserJoinActivityAck waitPosition %d,result:%d",args.waitPosition,args.result)
        // Only result 0 is handled; any other result changes neither the status nor the toast. A
        // waitPosition of 0 or more sets status 1, and -1 or less sets status 0.
        when(args.result) {
            0 -> {
                when {
                    args.waitPosition > -1 -> {
                        CydeMexToastUtil.showSuccessInfo("报名成功")
                        showJoinBtn(1)
                    }
                    else -> {
                        CydeMexToastUtil.showSuccessInfo("你已成为嘉宾")
                        showJoinBtn(0)
                    }
                }
            }
        }
    }

    public fun onUserLeaveAck(eventArgs: TripleArgs) {
        Logger.info(DuoMidaTiaJoinViewName.viewName , "onUserLeaveAck:[" + eventArgs.code + ", " + eventArgs.text + "]")
        val text = eventArgs.text
        // Code 0 always shows the fixed exit toast, whatever the text. A non-zero code shows the
        // returned text when it is non-empty and a fixed failure toast otherwise. joinedStatus is
        // not changed here.
        when {
            !text.isNullOrEmpty() -> {
                when (eventArgs.code) {
                    0 -> {
                        CydeMexToastUtil.showSuccessInfo("已退出团战")
                    }
                    else -> {
                        CydeMexToastUtil.showSuccessInfo(text)
                    }
                }
            }
            else -> {
                when (eventArgs.code) {
                    0 -> {
                        CydeMexToastUtil.showSuccessInfo("已退出团战")
                    }
                    else -> {
                        CydeMexToastUtil.showSuccessInfo("取消失败")
                    }
                }
            }
        }
    }

    override fun onEventBind() {
        super.onEventBind()
        // The proxy is reused across bind and unbind cycles and is not rebuilt each time.
        if (eventBinder == null) {
            eventBinder = DuoMidaTiaEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // Does nothing if onEventBind never ran.
        eventBinder?.let {
            it.unBindEvent()
        }
    }

    public fun onMidaTiaKeyInfoUpdateEvent(args: KeyInfoUpdateEvent) {
        Logger.info(DuoMidaTiaJoinViewName.viewName , "onMidaTiaKeyInfoUpdateEvent")
        // The KeyInfoUpdateEvent argument is not read.
        updateJoinBtn(CydeMexPluginModel.getInstance()?.activityKeyInfo)
    }

}
