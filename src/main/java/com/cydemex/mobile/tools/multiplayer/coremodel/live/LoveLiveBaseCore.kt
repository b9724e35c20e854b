/*
 * Controls the local user's part of a multiplayer live session: starting and stopping, the
 * seat-area fragment, the filter component and link requests. startLive switches to the anchor
 * role and asks the caller for a team id. Without a video location for that team the start is
 * marked pending; otherwise the seat area is added and swipeNextEnabled is set. A link request
 * switches video publishing and passes through ComponentFacade and a camera check, then stores the
 * team id and adds the link component.
 */
package com.cydemex.mobile.tools.multiplayer.coremodel.live

import android.annotation.SuppressLint
import app.component.ComponentFacade
import app.dreamer.live.LiveTeamController
import app.live.PluginLiveServiceProxy
import app.log.LogFacade
import app.message.FlagCountPair
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel
import com.duowan.cydemex.R
import com.fenvalor.sylevel.LoveSeatAreaLayerComponent
import com.fenvalor.sylevel.ui.SyleVelSeatAreaComponent
import com.cydemex.gameapi.service.FragmentAddAction
import com.cydemex.gameapi.service.FragmentRemoveAction
import com.cydemex.mobile.model.CydeMexGamePluginModel
import util.toast
import java.util.concurrent.atomic.AtomicBoolean

class LoveLiveBaseCore : LiveTeamController {

    companion object {
        private const val TAG = "LoveLiveBaseCore"
    }

    /**
     * Set only when startLive finds no video location; cleared on create, destroy, pause, a
     * finished start and stop.
     */
    private var startPending = false
    /**
     * Lets compareAndSet add the seat area once, until removeMyLiveComponent, onCreate or
     * onDestroy clears it.
     */
    private val liveComponentAdded = AtomicBoolean(false)

    /**
     * Team id taken from a link request's count; only stopLive puts it back to 0.
     */
    private var mLiveTeam = 0
    override fun getLiveTeam() = mLiveTeam

    override fun isLiveStartPending() = startPending;

    @SuppressLint("CheckResult")
    private fun addFilterComponent() {
        ComponentFacade.addFilterComponent()
    }

    private fun addLiveLinkComponent(teamId: Int) {
        LogFacade.info(TAG, "addLiveLinkComponent")
        mLiveTeam = teamId
        ComponentFacade.addLiveLinkComponent()
    }

    private fun addSeatAreaComponent() {
        if (liveComponentAdded.compareAndSet(false, true)) {
            val component = SyleVelSeatAreaComponent.newInstance()

            val componentAddAction = FragmentAddAction(component,
                    LoveSeatAreaLayerComponent::class.java,
                    R.id.cydemex_layout_live_seat_area_zone, true)

            ComponentFacade.addMyLiveComponent(componentAddAction)
        }
    }

    private fun removeFilterComponent() {
        ComponentFacade.removeFilterComponent()
    }

    private fun showLinkReq(teamId: Int) {
        LogFacade.info(TAG, "showLinkReq: is mPreviewComponent null ? ")
        addLiveLinkComponent(teamId)
    }

    @SuppressLint("MissingPermission", "CheckResult")
    private fun onLinkReqControlEventInternal(event: FlagCountPair) {

        // An open camera means the event is dropped, and no permission toast is shown.
        if (PluginLiveServiceProxy.isCameraOpen()) {
            return
        }
        val checkCameraAuth = SyleVelLiveBusinessModel.getInstance().checkCameraAuth()
        if (!checkCameraAuth) {
            "打开摄像头失败，请在手机设置中开启权限".toast()
        }
        // Example: FlagCountPair(true, 2) with permission granted sets the team to 2 and adds the
        // link component; with flag false nothing is added, though a denied permission still
        // toasts.
        if (event.flag && checkCameraAuth) {
            showLinkReq(event.count)
        }
    }

    /**
     * 移除布局容器
     */
    fun removeMyLiveComponent() {
        LogFacade.info(TAG, "removeMyLiveComponent")
        val componentRemoveAction = FragmentRemoveAction(LoveSeatAreaLayerComponent::class.java,
                R.id.cydemex_layout_live_seat_area_zone)
        ComponentFacade.removeMyLiveComponent(componentRemoveAction)
        // Clearing the flag lets the next finished startLive add the seat area again.
        liveComponentAdded.set(false)
    }

    override fun onCreate() {
        liveComponentAdded.set(false)
        startPending = false
        LogFacade.info(TAG, "onCreate")
    }

    override fun onDestroy() {
        LogFacade.info(TAG, "onDestroy")
        startPending = false
        liveComponentAdded.set(false)
    }

    override fun onHandleLiveLinkReq(flag: Boolean, count: Int) {
        LogFacade.info(TAG, "onHandleLiveLinkReq")
        onLinkReqControlEvent(FlagCountPair(flag, count))
    }

    override fun onHideFilterComponent() {
        LogFacade.info(TAG, "onHideFilterComponent")
        /**
         * 滤镜界面消失的时候 去掉滤镜
         */
        removeFilterComponent()
    }

    fun onLinkReqControlEvent(event: FlagCountPair) {
        LogFacade.info(TAG, "onLinkReqControlEvent:")
        SyleVelLiveBusinessModel.getInstance().switchVideoPublish()
        // The internal handler runs only through the callback given to ComponentFacade.
        ComponentFacade.onLinkReqControlEvent {
            onLinkReqControlEventInternal(event)
        }
    }

    override fun onPause() {
        LogFacade.info(TAG, "onPause")
        startPending = false
    }

    override fun onResume() {
        LogFacade.info(TAG, "onResume")
    }

    override fun onShowFilterComponent() {
        LogFacade.info(TAG, "onShowFilterComponent")

        addFilterComponent()
    }

    override fun removeLiveLinkComponent() {
        LogFacade.info(TAG, "removeLiveLinkComponent")
        ComponentFacade.removeLiveLinkComponent()
    }

    override fun startLive(paramCallback: () -> Int) {
        LogFacade.info(TAG, "startLive")
        // The role change comes before the team is known and is not undone by the early returns
        // below.
        PluginLiveServiceProxy.changeToAnchorRole()
        val teamId = paramCallback.invoke()
        val videoLocation = SyleVelLiveBusinessModel.getInstance().getVideoLocation(teamId)
        if (videoLocation == null) {
            startPending = true
            return
        }

        if (!PluginLiveServiceProxy.isMelveTecPluginActived()) {
            return
        }

        startPending = false
        addSeatAreaComponent()

        CydeMexGamePluginModel.get()!!.swipeNextEnabled = true
    }

    override fun stopLive(callback: () -> Boolean) {
        LogFacade.info(TAG, "stopLive")
        // With the plugin inactive nothing is reset and the callback is never invoked, so the team
        // and the swipe flag keep their values.
        if (!PluginLiveServiceProxy.isMelveTecPluginActived()) {
            return
        }
        startPending = false
        removeMyLiveComponent()

        // The callback's result becomes the swipe-next flag.
        val filter = callback.invoke()
        LogFacade.info(TAG, "stopLive filter:"+filter)
        CydeMexGamePluginModel.get()!!.swipeNextEnabled = filter
        mLiveTeam = 0
    }
}
