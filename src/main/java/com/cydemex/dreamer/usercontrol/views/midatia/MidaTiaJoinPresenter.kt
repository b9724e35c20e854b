/*
 * Presenter that works out the join button state from the plugin model's engagement seat data and
 * pushes it to the view through setStatus. Key-info, seat-status, candidate-list and MidaTia-info
 * events re-read the seat data and recompute the status. The join and leave ack handlers instead
 * set the status or show toasts straight from the server result. tryJoin acts on the last status:
 * it joins or quits the seat through the engagement model, then resets the seat flag. Events are
 * wired through a binder created in onEventBind and released in onEventUnBind.
 */
package com.cydemex.dreamer.usercontrol.views.midatia

import android.app.Activity
import android.content.Context
import com.yy.mobile.ui.utils.ToastUtils
import model.MidaTiaInfoArgs
import app.wire.ClientReport
import app.proto.KeyInfo3 as SeatKeyInfo
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import PluginEvents.BubbleCallback
import PluginEvents.EngagementKeyInfoUpdatedEvent
import PluginEvents.SyleVelCandidateCountdownBinder
import PluginEvents.UserJoinAckEvent
import PluginEvents.UserLeaveAckEvent

class MidaTiaJoinPresenter(private val view: MidaTiaJoinView) : EmptyEventCompat() {

    /**
     * Seated plus waiting users, recomputed on candidate list updates. For example, 3 seated and 2
     * candidates give 5.
     */
    private var candidateCount = 0
    /**
     * Last status pushed to the view. It starts as ENOSTARTED and decides what handleJoinAction
     * sends.
     */
    private var status = ENOSTARTED
    private var eventBinder: EventBinder? = null

    /**
     * Single path for status changes, so the field and the view never disagree.
     */
    private fun setStatus(status: Int) {
        this.status = status
        view.updateStatus(status)
    }

    private fun resetModel() {
        ModelRegistry.get(LoveEngagementModel::class.java).notNull {
            reseatModel(it)
        }
    }
    /**
     * Sets the seat flag to 1 and then back to 0, in that order.
     */
    private fun reseatModel(it: LoveEngagementModel) {
        it.updateSeatFlag(0x00000001)
        it.updateSeatFlag(0x00000000)
    }
    // 统计座位与候场人数，并刷新按钮状态
    private fun updateCountAndButton(model: LoveEngagementModel) {
        candidateCount = model.seatUids.size + model.candidateUids.size

        // Null seat data here makes updateJoinState reset the status to ENOSTARTED.
        val loveEngagementSeatData = LovePluginModel.getInstance()?.engagementSeatData
        updateJoinState(loveEngagementSeatData)
    }

    private fun handleJoinAction(it: LoveEngagementModel) {
        when (status) {
            STARTINTG -> {
                //上场
                LovePluginModel.reportStatistic("0064")
                it.joinSeat()
            }
            ESIGNING -> {
                //消除候场
                LovePluginModel.reportStatistic("0065")
                it.quitSeat()
            }
        }
        // Runs for every status, including ENOSTARTED and EMEONSEAT, where no join or quit is
        // sent.
        resetModel()
    }

    /**
     * An activityStatus of 0 falls back to ENOSTARTED and any other value to STARTINTG. In both
     * branches, being seated wins over holding a seat index. For example, activityStatus 1, not
     * seated and mySeatIndex 2 give ESIGNING.
     */
    private fun updateJoinState(keyInfo: SeatKeyInfo?) {
        if (keyInfo == null) {
            Logger.warn(
                TAG,
                "[updateJoinBtn], null keyInfo,reset to ENOSTARTED")
            setStatus(ENOSTARTED)
        } else if (keyInfo.activityStatus == 0) {
            if (LovePluginModel.getInstance()!!.isMeOnSeat) {
                setStatus(EMEONSEAT)
            } else if (LovePluginModel.getInstance()!!.mySeatIndex > -1) {
                setStatus(ESIGNING)
            } else {
                setStatus(ENOSTARTED)
            }
        } else {
            if (LovePluginModel.getInstance()!!.isMeOnSeat) {
                setStatus(EMEONSEAT)
            } else if (LovePluginModel.getInstance()!!.mySeatIndex > -1) {
                setStatus(ESIGNING)
            } else {
                setStatus(STARTINTG)
            }
        }
    }

    fun getStatus(): Int {
        return status
    }

    /**
     * Unlike onKeyInfoUpdated, null seat data here leaves the current status unchanged.
     */
    fun refreshJoinState() {
        var loveEngagementSeatData = LovePluginModel.getInstance()?.engagementSeatData
        if (loveEngagementSeatData != null)
            updateJoinState(loveEngagementSeatData)
    }

    fun onSeatStatusChange(event: SyleVelCandidateCountdownBinder?) {
        Logger.info(TAG, "meOnSeatStatusChange")
        val loveEngagementSeatData = LovePluginModel.getInstance()?.engagementSeatData
        updateJoinState(loveEngagementSeatData)
    }

    fun onCandidateListUpdated(event: BubbleCallback?) {
        Logger.info(TAG, "onCandidateListUpdated")
        ModelRegistry.get(LoveEngagementModel::class.java).notNull {
            updateCountAndButton(it)
        }

    }

    /**
     * Non-Activity contexts are ignored, and nothing is sent unless requireLogin returns true.
     */
    fun tryJoin(context: Context) {
        if (context !is Activity) return
        if (LovePluginModel.requireLogin(context)) {
            ModelRegistry.get(LoveEngagementModel::class.java).notNull {
                handleJoinAction(it)
            }
        }
    }

    fun onKeyInfoUpdated(args: EngagementKeyInfoUpdatedEvent?) {
        Logger.info(TAG, "onKeyInfoUpdated")
        val loveEngagementSeatData = LovePluginModel.getInstance()?.engagementSeatData
        updateJoinState(loveEngagementSeatData)
    }

    fun onMidaTiaInfo(args: MidaTiaInfoArgs) {
        // Returns early without touching the status when the report is null. The report itself
        // only feeds the log line.
        val report: ClientReport = args.report ?: return
        Logger.verbose(TAG, "onMidaTiaInfo: " + JsonParser.toJson(report))
        val engagementSeatData = LovePluginModel.getInstance()?.engagementSeatData
        if (engagementSeatData != null) {
            updateJoinState(engagementSeatData)
        }
    }

    fun onUserJoinAck(args: UserJoinAckEvent) {
        val eventResult = args.result

        val waitPosition = args.waitPosition
        Logger.debug(TAG, "onUserJoinActivityAck waitPosition %d,result:%d", waitPosition, eventResult)

        // Only result 0 changes state. A waitPosition above -1 means the user is queued
        // (ESIGNING), while -1 or lower gives STARTINTG. Other results show no toast and keep the
        // status.
        when (eventResult) {
            0 -> {
                if (waitPosition > -1) {
                    ToastUtils.showLongToast("报名成功")
                    setStatus(ESIGNING)
                } else {
                    ToastUtils.showLongToast("你已成为嘉宾")
                    setStatus(STARTINTG)
                }
            }
            else -> {
            }
        }
    }


    fun onUserLeaveAck(eventArgs: UserLeaveAckEvent) {
        val resultCode = eventArgs.code
        val message = eventArgs.message

        Logger.info(TAG, "onUserLeaveAck:[" + resultCode + ", " + message + "]")

        val toastMessage: String
        // A nonzero code shows the server message when it is non-empty, and a generic failure text
        // otherwise.
        if (resultCode == 0) {
            toastMessage = "已退出团战"
        } else if (message == null || message.isEmpty()) {
            toastMessage = "取消失败"
        } else {
            toastMessage = message.toString()
        }

        ToastUtils.showLongToast(toastMessage)

    }


    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused across rebinds. Unbinding keeps the instance.
        if (eventBinder == null) {
            eventBinder = MidaTiaJoinPresenterEventBinder()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }


    companion object {
        //团战未开始
        internal const val ENOSTARTED = 3
        //候场中，可以取消
        internal const val ESIGNING = 1
        //团战已开始，可以上场
        internal const val STARTINTG = 0
        //已在座位上
        internal const val EMEONSEAT = 2
    }

}
