/*
 * Tracks the local user's join state for a team-fight activity and reports each change through the
 * abstract onStatusChanged hook. Handlers bound through PkExtraControlEventProxy mostly ignore
 * their payload: they re-read keyInfo from CydeMexGamePluginModel and call updateJoinBtn. That
 * method derives a state from 0 to 3 from the activity status, isInMidaTia and engagementStatus.
 * dealWithMyActivityInfo also looks up the user's seat by uid and shows a toast when a seat newly
 * appears, except on the first info after a channel join. Join acknowledgements set the state
 * directly and show toasts.
 */
package com.yy.love.midatia.view.component

import com.duowan.cydemex.playmodel.engagement.uid
import app.appinfo.AppInfo
import com.yy.mobile.util.log.Logger as Log
import app.login.LoginFacade
import app.proto.KeyInfo3
import app.proto.SessionReport as SeatInfo
import app.ui.ToastHelper
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.logannotation.LogValueClazz
import com.cydemex.mobile.compoment.base.SafeComponent
import com.cydemex.mobile.model.CydeMexGamePluginModel
import events.CandidateListUpdatedArgs
import events.InfoHolderArgs
import events.MeSeatStatusChangeArgs
import events.TripleArgs
import events.UserJoinActivityAckArgs
import eventargs.TeamFightInfoEvent
import tv.athena.util.__8

@LogValueClazz("团战侧边栏")
abstract class PkExtraControlComponent : SafeComponent() {

    /**
     * Created on the first bind and kept, so later bind/unbind cycles reuse the same proxy.
     */
    private var eventBinder: EventBinder? = null
    /**
     * The seat entry matching the current uid in the last processed keyInfo, or null;
     * dealWithMyActivityInfo compares it across calls to detect a newly gained seat.
     */
    private var mySeat: SeatInfo? = null

    /**
     * 玩家当前状态
     */
    private var joinStatus = 3

    /**
     * 玩家候选人数
     */
    private var candidateCount: Int = 0

    /**
     * 表示是否是第一次接收活动信息，第一次时不弹“你已成为嘉宾”
     */
    private var firstInfoPending = true

    /**
     * 更新玩家状态按钮
     */
    private fun updateJoinBtn(info: KeyInfo3?) {
        // A seated user always gets 2. Otherwise a myPosition of -1 or lower gives 3 when
        // activityStatus is 0 and 0 for any other status, and a non-negative position gives 1. For
        // example, activityStatus 1, not seated and engagementStatus 4 gives 1.
        if (info == null) {
            Log.error("PkExtraControlComponent", "[updateJoinBtn], null keyInfo,reset to ENOSTARTED")
            setJoinStatus(3)
            return
        }
        if (info.activityStatus == 0) {
            if (isInMidaTia) {
                setJoinStatus(2)
                return
            }
            // myPosition is -1 when the plugin model instance is missing, so a missing model
            // counts as having no position.
            if (myPosition <= -1) {
                setJoinStatus(3)
                return
            }
            setJoinStatus(1)
        } else {
            if (isInMidaTia) {
                setJoinStatus(2)
                return
            }

            if (myPosition <= -1) {
                setJoinStatus(0)
                return
            }
            setJoinStatus(1)
        }
    }

    /**
     * Fires on every setJoinStatus call, including repeats of the same value.
     */
    abstract fun onStatusChanged(state: Int)

    /**
     * No comparison with the previous value is made, so a duplicate state still notifies.
     */
    private fun setJoinStatus(state: Int) {
        joinStatus = state
        onStatusChanged(state)
    }

    /**
     * 是否已经在座位上了
     */
    protected val isInMidaTia: Boolean
        protected get() {
            // Counts as not seated when the engagement model is not registered.
            val model = LoveModelManager.getModel2(
                    LoveEngagementModel::class.java)
            return if (model == null) {
                false
            } else model.isOnSeat
        }

    fun onMeSeatStatusChange(args: MeSeatStatusChangeArgs?) {
        Log.debug(TAG, "meOnSeatStatusChange")
        // A null keyInfo, or a missing plugin model, ends in state 3 through updateJoinBtn.
        val keyInfo = CydeMexGamePluginModel.instance?.keyInfo
        updateJoinBtn(keyInfo)
    }

    fun onCandidateListUpdated(eventArgs: CandidateListUpdatedArgs?) {
        Log.debug(TAG, "onCandidateListUpdated")
        // Nothing happens when the optional model is absent; otherwise candidateCount is
        // recomputed and the button is refreshed.
        LoveModelManager.getOptionalModel(LoveEngagementModel::class.java).notNull<Any> { youttModel ->
            refreshCandidates(this, youttModel)
        }
    }

    fun onKeyInfoUpdated(eventArgs: InfoHolderArgs?) {
        Log.debug(TAG, "onKeyInfoUpdated")
        // dealWithMyActivityInfo calls updateJoinBtn again at its end, so the hook fires twice for
        // each event.
        updateJoinBtn(CydeMexGamePluginModel.instance?.keyInfo)
        dealWithMyActivityInfo(CydeMexGamePluginModel.instance?.keyInfo)
    }

    fun onMidaTiaInfo(args: TeamFightInfoEvent) {
        // The event's info only gates and is logged; the state comes from the model's keyInfo, and
        // nothing happens if that is null.
        val keyInfo = args.info ?: return
        Log.info(TAG, "onMidaTiaInfo: ${__8.__3(keyInfo)}")
        CydeMexGamePluginModel.instance?.keyInfo?.let { keyInfo -> updateJoinBtn(keyInfo) }
    }

    fun onUserJoinActivityAck(args: UserJoinActivityAckArgs) {
        val res = args.result
        val position = args.position
        val waitPosition = args.waitPosition
        Log.debugFormat(TAG, "onUserJoinActivityAck waitPosition %d ,result:%d, position:%d", waitPosition, res, position)
        // A result of 0 with position > 0 gives 2. Otherwise waitPosition >= 0 gives 1, and any
        // other case shows nothing and keeps the state. A nonzero result only shows a toast.
        if (res == 0) {
            if (position > 0) {
                //上坐成功
                ToastHelper.showTips("你已成为嘉宾")
                setJoinStatus(2)
            } else if (waitPosition >= 0) {
                ToastHelper.showTips(if (AppInfo.isYymandApp) "报名成功" else "已申请上座")
                setJoinStatus(1)
            }
        } else {
            ToastHelper.showTipsNoOffset(args.getErrorReason("上座失败"))
        }
    }

    /**
     * 下座回应处理
     */
    open fun onUserLeaveAck(eventArgs: TripleArgs) {
        Log.debug(TAG, "onUserLeaveAck:[" + eventArgs.code + ", " + eventArgs.message + "]")
        // A nonzero code shows the server message, or a default text when it is null or empty;
        // code 0 shows the exit text. The join state is left unchanged here.
        ToastHelper.showTips(if (eventArgs.code != 0) if (eventArgs.message == null || eventArgs.message!!.isEmpty()) "取消失败" else eventArgs.message else "已退出团战")

    }

    /**
     * 处理跟我相关的活动信息
     */
    private fun dealWithMyActivityInfo(keyInfo: KeyInfo3?) {
        // A uid of 0 is handled like a missing keyInfo: seat tracking is skipped, but
        // updateJoinBtn still runs below.
        if (keyInfo == null || LoginFacade.myUid() == 0L) {
            Log.warnFormat(TAG, "[dealWithMyActivityInfo], null info ,myUid = %s", LoginFacade.myUid())
        } else {
            // Example: a seat found after an earlier info has been processed (prev null) shows the
            // guest toast. On the first info only the flag is cleared, so a user already seated on
            // join sees no toast.
            val prev = mySeat
            findMySeat(keyInfo)
            if (!firstInfoPending && prev == null && mySeat != null) {
                ToastHelper.showTips("你已成为嘉宾")
            }
            firstInfoPending = false
        }
        updateJoinBtn(keyInfo)
    }

    private fun findMySeat(keyInfo: KeyInfo3) {
        // Reset first, so a user who has left both lists ends with null.
        mySeat = null
        if (keyInfo.guestSeats != null) {
            for (si in keyInfo.guestSeats) {
                if (si !=null && si.uid == LoginFacade.myUid()) {
                    mySeat = si
                    break
                }
            }
        }
        // Guest seats take precedence, and the first match wins; wait seats are searched only when
        // no guest seat matches.
        if (mySeat == null) {
            if (keyInfo.waitSeats != null) {
                for (si in keyInfo.waitSeats) {
                    if (si != null && si.uid == LoginFacade.myUid()) {
                        mySeat = si
                        break
                    }
                }
            }
        }
    }

    private val myPosition: Int
        private get() = CydeMexGamePluginModel.instance?.engagementStatus ?: -1

    override fun onEventBind() {
        super.onEventBind()
        if (eventBinder == null) {
            eventBinder = PkExtraControlEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        // The binder is kept after unbinding, so the next onEventBind binds the same proxy again.
        if (eventBinder != null) {
            eventBinder!!.unBindEvent()
        }
    }

    override fun onJoinChannelSuccess(sid: Long, ssid: Long, isChangeSubChannel: Boolean) {
        super.onJoinChannelSuccess(sid, ssid, isChangeSubChannel)
        Log.debug(TAG, "onJoinChannelSuccess")
        // Re-arms the first-info flag, so the first keyInfo in the new channel does not trigger
        // the guest toast.
        firstInfoPending = true
    }

    override fun onResume() {
        super.onResume()
        // Resyncs on resume, but skips the update entirely when keyInfo is null, unlike the event
        // handlers, which reset to 3.
        CydeMexGamePluginModel.instance?.keyInfo?.let { keyInfo -> updateJoinBtn(keyInfo) }
    }

    companion object {
        private const val TAG = "PkExtraControlComponent"
        /**
         * Writes the private count directly as male plus female candidates, for example 3 + 2 = 5,
         * then recomputes the join state from the current keyInfo.
         */
        private fun refreshCandidates(pkExtraControlComponent: PkExtraControlComponent, youttModel: LoveEngagementModel) {
            pkExtraControlComponent.candidateCount = youttModel.maleCandidates.size + youttModel.femaleCandidates.size
            pkExtraControlComponent.updateJoinBtn(CydeMexGamePluginModel.instance?.keyInfo)
        }
    }
}
