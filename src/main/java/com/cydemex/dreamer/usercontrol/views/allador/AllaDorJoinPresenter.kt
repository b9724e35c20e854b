/*
 * Tracks the current user's join-button state (ENOSTARTED, NORMAL, CANCEL, ING) and pushes every
 * change to the view through setStatus. Public handlers for leave results, candidate lists,
 * game-center updates and seat updates, plus key-info changes delivered through AllaDorEventHub,
 * recompute that state. They do this mostly through updateJoinBtn, from AllaDorModel2's key info,
 * or through updateByCandidates, from a uid set. The status field is shared by all of them:
 * updateJoinBtn keeps CANCEL unless the user is in leftGuestInfo, so handlers reset status before
 * recomputing. requestJoin reads the same status to choose which model call to make.
 */
package com.cydemex.dreamer.usercontrol.views.allador

import com.duowan.cydemex.playmodel.allador.keyInfo
import android.app.Activity
import android.content.Context
import com.yy.mobile.ui.utils.ToastUtils
import app.wire.AllaDorInfo
import com.duowan.lovebase.utils.ListUtils
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorEventHub
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoListener
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.sniper.api.event.EmptyEventCompat
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.util.log.Logger
import gamecenter.keyinfo.GameCenterKeyInfoEventArgs
import event.AllaDorCandidatesBroadcastEvent
import event.GetAllaDorCandidatesEvent
import event.LeaveAllaDorActivityEvent
import plugin.SyleVelCandidateCountdownBinder

class AllaDorJoinPresenter(private val view: AllaDorJoinView) : EmptyEventCompat(), AllaDorKeyInfoListener {


    /**
     * These values are only compared for equality and passed to the view, so their numeric order
     * carries no meaning here.
     */
    companion object {
        /**
         * 未开始
         */
        const val ENOSTARTED = 3
        /**
         * 开始  但未上麦
         */
        const val NORMAL = 0
        /**
         * 取消排队中
         */
        const val CANCEL = 1

        /**
         * 乱斗中
         */
        const val ING = 2
    }

    /**
     * Created lazily on the first bind and kept non-null after unbind, so a later bind reuses the
     * same proxy.
     */
    private var binder: EventBinder? = null

    private var candidateCount = 0                   //当前有排麦的人数
    private var mySeatIndex = -1                     //我在候场列表中的位置，不在时为 -1

    /**
     * Starts as ENOSTARTED and changes only through setStatus, so this field and the view's button
     * always receive the same value.
     */
    private var status = ENOSTARTED


    fun getState(): Int {
        return status
    }


    /**
     * The null check stops repeated binds from creating new proxies, and registering with
     * AllaDorEventHub subscribes this listener for key-info callbacks.
     */
    override fun onEventBind() {

        if (binder == null) {
            binder = AllaDorEventProxy()
        }
        binder?.bindEvent(this@AllaDorJoinPresenter)

        super.onEventBind()
        AllaDorEventHub.register(this)

    }

    /**
     * Undoes both subscriptions made in onEventBind, but keeps the binder for reuse.
     */
    override fun onEventUnBind() {
        binder?.unBindEvent()

        super.onEventUnBind()
        AllaDorEventHub.unregister(this)

    }


    /**
     * onAllaDorKeyInfoChanged runs first, so updateJoinBtn may run twice with the same
     * keyInfo. The model's waiting flag then forces CANCEL over whatever it set.
     */
    fun refreshState() {
        val model = ModelRegistry.get(AllaDorModel2::class.java)
        if (model != null) {
            onAllaDorKeyInfoChanged(model.keyInfo)
            if (model.isWaiting) {
                setStatus(CANCEL)
            } else {
                updateJoinBtn(model.keyInfo)
            }
        }
    }


    /**
     * Reads the registered GameCenterModel on every access; with no model registered, the user
     * counts as not the compere.
     */
    protected val isCompere: Boolean
        get() {
            val gameCenterModel = ModelRegistry.get(GameCenterModel::class.java)
            return gameCenterModel?.isCompere ?: false
        }

    /**根据乱斗信息更新上场按钮*/
    private fun updateJoinBtn(keyInfoParam: AllaDorInfo?) {
        // The compere only gets the button hidden, and status is left as it was.
        if (isCompere) {
            Logger.info(TAG, "[updateJoinBtn], is compere")
            hideView()
            return
        }
        if (keyInfoParam == null) {
            Logger.warn(TAG, "[updateJoinBtn], null keyInfo,setup join state to ENOSTARTED")
            setStatus(ENOSTARTED)
            return
        }

        val meInLeftGuest = isMeInLeftGuests(keyInfoParam)
        /**排队状态不受控制，自己手动在排队状态自己控制*/
        if (this.status == CANCEL && !meInLeftGuest) {
            return
        }

        val gameStatus = keyInfoParam.status
        if (gameStatus == 2) {
            if (!meInLeftGuest) {
                setStatus(NORMAL)
                return
            }
        } else {
            if (!meInLeftGuest) {
                setStatus(ENOSTARTED)
                return
            }
        }
        setStatus(ING)
    }


    /**我是否在上麦列表中*/
    private fun isMeInLeftGuests(keyInfo: AllaDorInfo): Boolean {
        // Requires a non-zero own uid, so a guest entry with uid 0 never counts as me.
        if (!ListUtils.isEmpty(keyInfo.leftGuestInfo)) {
            for (gi in keyInfo.leftGuestInfo) {
                if (gi.uid == LovePluginModel.getMyUid() && LovePluginModel.getMyUid() != 0L) {
                    return true
                }
            }
        }
        return false
    }


    fun onLeaveResult(leaveEvent: LeaveAllaDorActivityEvent) {
        // Result 0 is handled as success. Status is reset to ENOSTARTED before updateJoinBtn, so
        // the CANCEL guard cannot skip the recompute; then the model refreshes its key info.
        if (leaveEvent.result == 0) {
            ToastUtils.showShortToast(" 取消成功")
            setStatus(ENOSTARTED)
            ModelRegistry.get(AllaDorModel2::class.java)?.keyInfo?.let {
                updateJoinBtn(it)
            }
            ModelRegistry.optional(AllaDorModel2::class.java)
                    .notNull { it.refreshKeyInfo() }
        } else {
            // On failure, status stays unchanged and the toast appends the event's message when
            // there is one.
            ToastUtils.showShortToast(" 取消失败" + if (leaveEvent.message != null) leaveEvent.message else "")
        }

    }

    fun onCandidatesChanged(getAllaDorCandidatesEvent: GetAllaDorCandidatesEvent) {
        // Example: with uids {5, 9, 12} iterated in that order and my uid 9, candidateCount
        // becomes 3 and mySeatIndex 1. A null set gives 0 and -1.
        candidateCount = if (getAllaDorCandidatesEvent.uids != null) getAllaDorCandidatesEvent.uids!!.size else 0
        mySeatIndex = -1
        var seatIndex = 0

        if (getAllaDorCandidatesEvent.uids != null) {
            for (uid in getAllaDorCandidatesEvent.uids!!) {
                if (uid == LovePluginModel.getMyUid()) {
                    mySeatIndex = seatIndex
                    break
                }
                seatIndex++
            }
        }
        updateByCandidates(getAllaDorCandidatesEvent.uids)
    }


    /**
     * Same computation as onCandidatesChanged, fed by the broadcast's uid set.
     */
    fun onCandidatesBroadcast(allaDorCandidatesBroadcastEvent: AllaDorCandidatesBroadcastEvent) {
        candidateCount = if (allaDorCandidatesBroadcastEvent.uids != null) allaDorCandidatesBroadcastEvent.uids!!.size else 0
        mySeatIndex = -1
        var seatIndex = 0
        if (allaDorCandidatesBroadcastEvent.uids != null) {
            for (uid in allaDorCandidatesBroadcastEvent.uids!!) {
                if (uid == LovePluginModel.getMyUid()) {
                    mySeatIndex = seatIndex
                    break
                }
                seatIndex++
            }
        }
        updateByCandidates(allaDorCandidatesBroadcastEvent.uids)
    }

    fun onGameCenterKeyInfo(evt: GameCenterKeyInfoEventArgs) {
        Logger.info(TAG, "GameCenterKeyInfoEventArgs")
        // Recomputes from the model's current key info, which also re-reads isCompere. With no
        // model or no key info, updateJoinBtn sets ENOSTARTED.
        updateJoinBtn(ModelRegistry.get(AllaDorModel2::class.java)?.keyInfo)
    }


    /***
     * 基于候场列表更新按钮状态
     * */
    private fun updateByCandidates(uids: Set<Long>?) {
        // A null set leaves status untouched, while an empty set resets it through the else
        // branch.
        if (uids == null) {
            return
        }

        val model = ModelRegistry.get(AllaDorModel2::class.java)

        // Being in the candidate list forces CANCEL. Dropping out of it clears CANCEL first, so
        // updateJoinBtn recomputes the button from key info.
        if (uids.contains(LovePluginModel.getMyUid())) {
            setStatus(CANCEL)
        } else {
            setStatus(ENOSTARTED)
            updateJoinBtn(model?.keyInfo)
        }
    }

    override fun onAllaDorKeyInfoChanged(channelLoveKeyInfo: AllaDorInfo?) {
        // A null key info is ignored here, whereas updateJoinBtn itself would map null to
        // ENOSTARTED.
        if (channelLoveKeyInfo != null) {
            updateJoinBtn(channelLoveKeyInfo)
        }
    }


    fun onMeSeatStatusChange(allaDorPluginEventMeSeatStatusChange: SyleVelCandidateCountdownBinder) {
        Logger.debug(TAG, "meOnSeatStatusChange")
        ModelRegistry.get(AllaDorModel2::class.java)?.keyInfo?.let {
            updateJoinBtn(it)
        }
    }


    fun requestJoin(ctx: Context) {
        // A non-activity context or a failed login check ends the request without feedback.
        if (ctx !is Activity) {
            return
        }
        if (!LovePluginModel.requireLogin(ctx)) {
            return
        }

        ModelRegistry.optional(AllaDorModel2::class.java)
                .notNull {
                    handleJoin(it)
                }
    }

    private fun handleJoin(model: AllaDorModel2) {
        // NORMAL fetches key info. ING and CANCEL refresh it, and CANCEL first sets the model's
        // status to 3. ENOSTARTED does nothing.
        if (status == NORMAL) {
            model.fetchKeyInfo()
        } else if (status == ING || status == CANCEL) {
            if (status != ING) {
                model.status = 3
            }
            model.refreshKeyInfo()
        }

    }

    private fun hideView() {
        view.hide()
    }

    /**
     * The only writer of status; the view is called on every set, even when the value is
     * unchanged.
     */
    private fun setStatus(status: Int) {
        this.status = status
        view.setupJoinBtnByStatus(status)
    }

}
