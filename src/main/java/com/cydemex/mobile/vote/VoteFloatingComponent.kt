/*
 * Shows a vote animation overlay for the anchor's live room and copies vote broadcasts into the
 * channel chat. The layout is inflated hidden. Lifecycle, bus and game-state callbacks all go
 * through onCheckInit: when the user is the anchor and a game is open, it builds a
 * LiveVoteAnimPresenter over the view; otherwise onClear stops and drops it and hides the view.
 * Gesture events then show the overlay and start the presenter's animation, or hide it after a
 * delay. Messages arriving through VoteChannelMsgListener become chat entries.
 */
package com.cydemex.mobile.vote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import joinchannel.JoinChannelEvent as ChannelJoinEvent
import channelevent.LeaveChannelEvent
import dreamer.DreamerChangeEvent
import mediaevent.MediaVideoArriveEvent
import mediaevent.MediaVideoStopEvent
import votechannel.VoteChannelMessage
import plugin.dreamer.VoteGestureEvent

import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import plugin.dreamer.FenneRoEntity
import com.yy.mobile.plugin.fennero.ui.service.GameStateListener
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.vote.anim.LiveVoteAnimPresenter
import com.cydemex.mobile.vote.anim.LiveVoteFloatCounterView
import com.cydemex.mobile.vote.anim.LiveVoteFloatScreenView
import com.cydemex.mobile.vote.gesture.LiveVoteGestureDispatcher.VoteMode

class VoteFloatingComponent : Component<MvpPresenter<MvpView>, MvpView>(), GameStateListener,
        VoteChannelMsgListener {
    private var floatingView: View? = null
    private var animPresenter: LiveVoteAnimPresenter? = null

    /**
     * Last open state reported by OpenGameService; it is false until the first report, so the
     * overlay stays off until then.
     */
    private var gameOpen = false
    private var eventBinder: EventBinder? = null
    /**
     * Posted when a gesture ends, and removed when a new gesture starts or on onClear, so a stale
     * hide never fires over a live animation.
     */
    private val delayHideContentView = Runnable {
        floatingView?.visibility = View.GONE
    }

    /**
     * Both modes are written only by onTouchHandle.
     */
    private var oldVoteMode = VoteMode.NONE
    private var newVoteMode = VoteMode.NONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached here, and it stays GONE until a gesture with a mode other than
        // NONE arrives.
        floatingView = inflater.inflate(R.layout.love_live_vote_floating_layout, container, false)
        floatingView?.visibility = View.GONE
        return floatingView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These registrations are undone in onDestroy, so callbacks can arrive at any point
        // between these two methods.
        OpenGameService.registerGameStateChange(this)
        VoteBroadcastListener.registerListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info("LoveVoteFloatingComponent", "onDestroy")
        // Clearing first stops the animation and cancels the pending hide task before the
        // listeners go away.
        onClear()
        OpenGameService.unregisterGameStateChange(this)
        VoteBroadcastListener.releaseListener()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The proxy is created once and reused across later bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = VoteFloatingEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    fun onMediaVideoArrive(busEventArgs: MediaVideoArriveEvent?) {
        Logger.info("LoveVoteFloatingComponent", "onMediaVideoArrive")
        onCheckInit()
    }

    fun onVideoStreamStopEvent(event: MediaVideoStopEvent?) {
        Logger.info("LoveVoteFloatingComponent", "onVideoStreamStopEvent")
        // A stopped stream clears the overlay only when the anchor and game conditions no longer
        // hold.
        if (!isNeedVoteView()) {
            onClear()
        }
    }

    /**
     * This method only logs.
     */
    fun onJoinChannelSuccess(busEventArgs: ChannelJoinEvent?) {
        Logger.info("LoveVoteFloatingComponent", "onJoinChannelSuccess chInfo = ${busEventArgs?.chInfo}")
    }

    fun onDreamerChangeSubChannelBeforeEvent(busEventArgs: DreamerChangeEvent?) {
        onClear()
    }

    fun onLeaveCurrentChannel(busEventArgs: LeaveChannelEvent?) {
        onClear()
    }

    override fun onResume() {
        super.onResume()
        // Resuming re-checks the conditions, since onStop cleared the presenter.
        onCheckInit()
    }

    override fun onStop() {
        super.onStop()
        Logger.info("LoveVoteFloatingComponent", "onStop")
        onClear()
    }

    override fun onGameStateChange(isOpen: Boolean, extraJson: String?) {
        Logger.info("LoveVoteFloatingComponent", "onGameProcessState isOpen = $isOpen")
        gameOpen = isOpen
        // Opening a game builds the presenter; closing one clears it.
        onCheckInit()
    }

    private fun initAnimationView(view: View?) {
        // This is idempotent: a presenter is built only after onClear has set it back to null.
        if (animPresenter == null && view != null) {
            val counterView = view.findViewById<LiveVoteFloatCounterView>(R.id.v_live_vote_counter)
            val screenView = view.findViewById<LiveVoteFloatScreenView>(R.id.v_live_vote_screen)
            animPresenter = LiveVoteAnimPresenter(view, counterView, screenView)
        }
    }

    private fun isNeedVoteView(): Boolean {
        // The anchor check and the game state must both hold.
        val ret = LoginManager.isAnchor() && gameOpen
        return ret
    }

    private fun onCheckInit() {
        if (isNeedVoteView()) {
            initAnimationView(floatingView)
        } else {
            onClear()
        }
    }

    private fun onClear() {
        Logger.info("LoveVoteFloatingComponent", "onClear")
        animPresenter?.stopVoteUnionAnimation()
        // Dropping the presenter makes gestures do nothing until onCheckInit builds a new one.
        animPresenter = null
        delayHideContentView?.let {
            YYTaskExecutor.removeTask(it)
        }
        floatingView?.visibility = View.GONE
    }

    fun onTouchHandle(msg: VoteGestureEvent) {
        oldVoteMode = msg.oldMode
        newVoteMode = msg.newMode

        // Gestures that come before initialization, or after a clear, are ignored because the
        // presenter is null.
        animPresenter?.run {
            onVoteModeUpdated(msg.newMode)
            // Mode NONE means the finger lifted. The hide is delayed by msg.timestamp
            // milliseconds.
            if (msg.newMode == VoteMode.NONE) {
                // 手指移开了，延迟隐藏即可
                YYTaskExecutor.postDelayed(delayHideContentView, msg.timestamp)
            } else {
                // The presenter is only built from a non-null floatingView, so the view exists
                // here.
                floatingView!!.visibility = View.VISIBLE
                // Cancels any hide left from an earlier lift so the overlay stays visible.
                YYTaskExecutor.removeTask(delayHideContentView)
                // The arguments map by position to centerX, centerY, screenIndex, voteMode and
                // isCountIndexAnim.
                animPresenter!!.startVoteUnionAnimation(
                    msg.distanceX, msg.distanceY,
                        msg.pointerCount, msg.pointerIndex, msg.complete
                )
            }
        }

    }

    override fun onVoteChannelMsgData(data: VoteChannelMsgData) {
        Logger.info("LoveVoteFloatingComponent", "onVoteChannelMsgData data=$data")
        appendVoteChannelMsg(data)
    }

    private fun appendVoteChannelMsg(infoCast: VoteChannelMsgData) {
        // Each broadcast becomes a new VoteChannelMessage, which the chat API appends to the
        // channel message list.
        val entity: FenneRoEntity = VoteChannelMessage()
        entity.nick = infoCast.nick
        entity.uid = infoCast.uid
        entity.content = infoCast.contentMsg
        val chatApi = CoreApiManager.getInstance().getApi(IChannelChatApi::class.java)
        chatApi.addChannelMessage(entity)
    }

    companion object

}
