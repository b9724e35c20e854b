/*
 * Keeps an integer join state for a team-fight join view and pushes every change to
 * view.setJoinStatus. The refresh and key-info methods recompute the state from the engagement
 * seat data. A join acknowledgement sets it directly from the result and wait position, while a
 * leave acknowledgement only shows a toast. joinMidaTia acts on the current state and then pulses
 * the engagement model. onEventBind creates a BubbleCallback binder once and binds this object,
 * and onEventUnBind releases it.
 */
package com.cydemex.dreamer.usercontrol.views.duoteamfight

import android.app.Activity
import com.yy.mobile.ui.utils.ToastUtils
import app.plugin.PluginEvents.EngagementKeyInfoUpdatedEvent
import app.plugin.PluginEvents.SyleVelCandidateCountdownBinder
import app.plugin.PluginEvents.UserJoinAckEvent
import app.plugin.PluginEvents.UserLeaveAckEvent
import app.seat.SeatStateProvider
import app.midatia.MidaTiaKeyInfoUpdateEvent
import app.proto.KeyInfo3 as SeatKeyInfo
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.util.log.Logger

/**
 * 团战参加按钮控制
 * 上麦、排麦、取消排麦（下麦）
 */
class SeatPunishChecker(private val view: DuoMidaTiaJoinView) : EmptyEventCompat() {
    /**
     * Starts at 3, the same value updateJoinState uses for missing key info. The view only hears
     * about it once setStatus runs.
     */
    private var status: Int = 3
    fun getStatus(): Int {
        return status
    }

    /**
     * This is the only writer of status, so the field and the view's join status never drift
     * apart.
     */
    private fun setStatus(status: Int) {
        this.status = status
        view.setJoinStatus(status)
    }

    private var eventBinder: EventBinder? = null

    fun refreshKeyInfo() {
        // If getInstance or the seat data is null, nothing changes here. The handlers below
        // instead pass null on and reset the state to 3.
        val keyInfo = LovePluginModel.getInstance()?.getEngagementSeatData()
        if (keyInfo != null) {
            updateJoinState(keyInfo)
        }
    }

    /**
     * 嘉宾上下麦时 确认 按钮展示状态
     */
    fun onSeatStatusChanged(args: SyleVelCandidateCountdownBinder?) {
        Logger.info(tag, "meOnSeatStatusChange")
        // 刷新按钮的状态
        updateJoinState(LovePluginModel.getInstance()?.getEngagementSeatData())
    }


    /**
     * 参与团战 按钮点击逻辑
     *
     * 候场中 -- 取消排麦
     *
     */
    fun joinMidaTia(activity: Activity) {
        if (LovePluginModel.requireLogin(activity)) {
            ModelRegistry.get<SeatStateProvider>(SeatStateProvider::class.java).notNull { midaTiaModelReceiverProvider ->
                when (status) {
                    1 -> {
                        LovePluginModel.reportStatistic("0065")
                        midaTiaModelReceiverProvider.networkName
                        // 取消排麦
                    }
                    0 -> {
                        LovePluginModel.reportStatistic("0064")
                        midaTiaModelReceiverProvider.buildQuitTeamDialog()
                    }
                }

                // Runs after every branch, including states 2 and 3, but only once login succeeded
                // and the provider block ran.
                resetEngagement()
            }
        }
    }

    private fun resetEngagement() {
        ModelRegistry.get<LoveEngagementModel>(LoveEngagementModel::class.java).notNull { loveEngagementModel -> pulseEngagement(loveEngagementModel) }
    }

    private fun pulseEngagement(loveEngagementModel: LoveEngagementModel) {
        // The order matters: the model ends at 0, with 1 set only briefly in between.
        loveEngagementModel.setPulseState(1)
        loveEngagementModel.setPulseState(0)
    }

    fun onKeyInfoUpdated(args: EngagementKeyInfoUpdatedEvent?) {
        Logger.info(tag, "onKeyInfoUpdated")
        updateJoinState(LovePluginModel.getInstance()?.getEngagementSeatData())
    }

    /**
     * 团战信息更新
     */
    fun onMidaTiaKeyInfoUpdate(args: MidaTiaKeyInfoUpdateEvent) {
        Logger.info(tag, "onMidaTiaKeyInfoUpdateEvent")
        updateJoinState(LovePluginModel.getInstance()?.getEngagementSeatData())
    }

    /**
     * 报名结果：排麦成功为候场中，否则成为嘉宾
     */
    fun onUserJoinAck(args: UserJoinAckEvent) {
        val result = args.result
        val waitOrder = args.waitPosition
        Logger.infoFormat(tag, "onUserJoinActivityAck waitPosition %d,result:%d", waitOrder, result)
        // A non-zero result leaves the state untouched. For example, result 0 with waitPosition 2
        // gives 1 (queued), and waitPosition -1 gives 0.
        if (result == 0) {
            if (waitOrder > -1) {
                ToastUtils.showLongToast("报名成功")
                setStatus(1)
            } else {
                ToastUtils.showLongToast("你已成为嘉宾")
                setStatus(0)
            }
        }
    }

    /**
     * 取消排麦
     */
    fun onUserLeaveAck(eventArgs: UserLeaveAckEvent) {
        Logger.info(tag, "onUserLeaveAck:[${eventArgs.result}, ${eventArgs.message}]")
        // On failure, the server message is shown, or "取消失败" when that message is null or empty.
        // Status is not changed here; it waits for the next key-info update.
        val msgTxt = if (eventArgs.result == 0) "已退出团战" else if (eventArgs.message.isNullOrEmpty()) "取消失败" else eventArgs.message
        ToastUtils.showLongToast(msgTxt)
    }

    private fun updateJoinState(keyInfo: SeatKeyInfo?) {
        if (keyInfo != null) {
            // Being on seat outranks a queue index. keyInfo.activityStatus only picks the idle result:
            // state 0 gives 3, and any other state gives 0.
            when {
                keyInfo.activityStatus == 0 -> {
                    when {
                        LovePluginModel.getInstance()!!.isMeOnSeat -> setStatus(2)
                        LovePluginModel.getInstance()!!.mySeatIndex > -1 -> setStatus(1)
                        else -> setStatus(3)
                    }
                }
                else -> {
                    // Example: not on seat with mySeatIndex 3 gives 1 in both branches. With
                    // mySeatIndex -1 this branch gives 0, while activityStatus 0 would give 3.
                    when {
                        LovePluginModel.getInstance()!!.isMeOnSeat -> setStatus(2)
                        LovePluginModel.getInstance()!!.mySeatIndex > -1 -> setStatus(1)
                        else -> setStatus(0)
                    }
                }
            }
        } else {
            Logger.warn(tag, "[updateJoinBtn], null keyInfo,reset to ENOSTARTED")
            // 缺省时重置为未开始状态
            setStatus(3)
        }
    }

    override fun onEventBind() {
        super.onEventBind()
        // The also block stores the new binder, and the elvis assignment writes the same object
        // again. Later binds reuse this instance.
        eventBinder = eventBinder ?: BubbleCallback().also {
            eventBinder = it
        }
        eventBinder!!.bindEvent(this)

    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // The binder reference is kept after unbinding, so the next onEventBind binds the same
        // object again.
        eventBinder?.unBindEvent()
    }

}
