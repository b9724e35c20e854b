/*
 * Shows and hides the public chat view in step with channel join/leave and main-scene loading, and
 * records a sampling event tagged with the channel ids. Leaving a channel and the start of a scene
 * load hide the view. A successful join or a finished scene load shows it after a delay of 800 or
 * 600 ms, through a single pending delayed runnable that later requests replace. The showed flag
 * means super's show/hide only runs when the state actually changes. The scene-load listener is
 * added in onCreateView and removed in onDestroyView. The live-slide listener is added in onCreate
 * and removed in onDestroy.
 */
package com.cydemex.dreamer.chat

import app.channel.events.ChannelClearListener
import app.scene.MainBizSceneLoadFinishedCenter
import app.scene.MainSceneLoadListener

import roomevent.RoomDetailInfoEvent

import joinchannel.JoinChannelEvent
import leavechannel.LeaveChannelEvent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.duowan.mobile.basemedia.api.template.LiveSlideManager
import com.duowan.mobile.basemedia.watchlive.newslide.LiveDataModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.lanririo.biz.ui.ChannelChatComponent
import com.yy.dreamer.statisticmonitor.StatisticMonitorService
import com.yy.dreamer.statisticmonitor.biz.completionrate.sampling.RoomPublicChatLoadedSampling
import com.yy.mobile.util.log.Logger
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.garvato.core.channel.ChannelInfo

open class FenreNiaChatComponent : ChannelChatComponent(), ChannelClearListener,
    MainSceneLoadListener {
    /**
     * True once super.showSelf has run and no hide has followed. It is reset in onDestroy.
     */
    private var showed: Boolean = false
    /**
     * Holds only the delayed task so it can be cancelled. Tasks posted with no delay are never
     * stored here.
     */
    private var visibleTask: ChatViewVisibleRunnable? = null
    private val eventBinder = FenreNiaChatComponentEventProxy()
    override fun onEventBind() { super.onEventBind(); eventBinder.bindEvent(this) }
    override fun onEventUnBind() { super.onEventUnBind(); eventBinder.unBindEvent() }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.i(TAG, "onDestroyView")
        MainBizSceneLoadFinishedCenter.removeListener(this)
        removeVisibleTask()
    }

    override fun onChannelClear() {
        Logger.i(TAG, "onChannelClear")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DartsApi.getDartsNullable(LiveSlideManager::class.java)?.addLiveSlideListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        showed = false
        DartsApi.getDartsNullable(LiveSlideManager::class.java)?.removeLiveSlideListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.i(TAG,"#dev# onCreateView")
        // Starts from the joining ids and takes the current channel's id only when it is positive,
        // e.g. joiningTopSid 100 with current topSid 0 keeps 100.
        var topSid: Long = ChannelApi.get().joiningTopSid
        var subSid: Long = ChannelApi.get().joiningSubSid
        val channelInfo: ChannelInfo? = ChannelApi.get().currentChannelInfo
        if (channelInfo != null) {
            if (channelInfo.topSid > 0L) {
                topSid = channelInfo.topSid
            }
            if (channelInfo.subSid > 0L) {
                subSid = channelInfo.subSid
            }
        }
        // Records "event1" with a "top-sub" value such as "100-200".
        StatisticMonitorService.get(RoomPublicChatLoadedSampling::class.java).addEvent("event1", topSid.toString() + "-" + subSid)
        MainBizSceneLoadFinishedCenter.addListener(this)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // hideSelf calls super only when showed is true, so on a fresh instance, where showed is
        // false, this call changes nothing.
        hideSelf()
        return view
    }

    private fun handleChatViewVisible(show: Boolean, delay: Long) {
        Logger.i(TAG, "handleChatViewVisible ($show, $delay)")
        // An immediate request neither cancels a pending delayed task nor is stored, so
        // removeVisibleTask cannot withdraw it.
        if (delay <= 0) {
            YYTaskExecutor.post(ChatViewVisibleRunnable(show))
            return
        }
        // Replaces any earlier pending task, so only the latest delayed request runs. For example,
        // a join (800 ms) followed by a scene-load finish (600 ms) leaves only the 600 ms show.
        removeVisibleTask()
        visibleTask = ChatViewVisibleRunnable(show)
        visibleTask?.let {
            YYTaskExecutor.postToMainThreadDelay(it, delay)
        }
    }

    /**
     * Called on leave and in onDestroyView, so a queued show cannot fire after the channel or the
     * view is gone.
     */
    private fun removeVisibleTask() {
        visibleTask?.let {
            YYTaskExecutor.clearRunnable(it)
            visibleTask = null
        }
    }

    override fun showSelf() {
        Logger.i(TAG, "showSelf mIsShowed:$showed")
        if(!showed){
            super.showSelf()
            showed = true
        }
    }

    override fun hideSelf() {
        Logger.i(TAG,"hideSelf mIsShowed:"+showed)
        if(showed){
            super.hideSelf()
            showed = false
        }
    }

    fun onJoinChannelSuccess(args: JoinChannelEvent) {
        Logger.i(TAG, "onJoinChannelSuccess")
        handleChatViewVisible(true, 800)
    }

    /**
     * Hides at once and then cancels any show still pending from an earlier join or scene-load
     * finish.
     */
    fun onLeaveCurrentChannel(args: LeaveChannelEvent) {
        //退出时候直接隐藏
        Logger.i(TAG, "onLeaveCurrentChannel")
        hideSelf()
        removeVisibleTask()
    }

    fun onRoomDetailInfoEvent(args: RoomDetailInfoEvent){
    }

    override fun getLoadFinishedPriority(): Int {
        return 2
    }

    /**
     * A later onLoadMainSceneFinished schedules the show again.
     */
    override fun onLoadMainSceneStarted(currentType: Int, oldType: Int) {
        Logger.i(TAG,"onLoadMainSceneStarted")
        hideSelf()
    }

    override fun onLoadMainSceneFinished(currentType: Int, oldType: Int) {
        Logger.i(TAG,"onLoadMainSceneFinished")
        handleChatViewVisible(true, 600)
    }

    override fun onLiveAttach(
        container: ViewGroup,
        model: LiveDataModel,
        isNext: Boolean
    ) {
    }

    override fun onLiveSelect(container: ViewGroup, model: LiveDataModel) {
        Logger.d(TAG ,"onLivePreSelect ${model.sid}-${model.ssid}");
        // Records the same sampling event as onCreateView, using the sid and ssid of the selected
        // slide model.
        StatisticMonitorService.get(RoomPublicChatLoadedSampling::class.java).addEvent("event1",  "${model.sid}-${model.ssid}")
    }

    override fun onLiveDeselect(container: ViewGroup) {
    }

    override fun onLivePreSelect(model: LiveDataModel) {
    }

    override fun onLiveSelectFirst(container: ViewGroup, model: LiveDataModel) {
    }

    override fun onLiveDetach(container: ViewGroup, position: Int, model: LiveDataModel?) {
    }

    /**
     * Inner class, so run() calls this component's showSelf/hideSelf and goes through the showed
     * guard.
     */
    inner class ChatViewVisibleRunnable(private val show: Boolean) : Runnable {
        override fun run() {
            Logger.i(TAG, "ChatViewVisibleRunnable run show:$show")
            if (show) {
                showSelf()
            } else {
                hideSelf()
            }
        }
    }

    companion object {
        private const val TAG = "FenreNiaChatComponent"
    }
}
