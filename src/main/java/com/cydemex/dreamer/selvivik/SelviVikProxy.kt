/*
 * Hosts the star time component inside a live overlay. inject adds a 100dp container with a fixed
 * id to the given root view and notifies the queue, and unInject removes the component and the
 * container, clears the held references and notifies the queue again. onCreate and onDestroy bind
 * and unbind events through a binder that is created lazily. Each notice event builds a new
 * StarTimeComponent and commits it into the container. The component's screenshot callback
 * forwards the notice to SelviVikProcess, and its countdown-finish callback asks the queue for the
 * next notice. Showing a component needs inject to have run first, because the transaction uses
 * the stored fragment.
 */
package com.cydemex.dreamer.selvivik

import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.cydemex.dreamer.startime.CountdownListener
import com.cydemex.dreamer.startime.StarTimeComponent
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.cydemex.mobile.gift.selvivik.SelviVikNoticeEvent
import selvivik.queue.SelviVikQueue

/**
 * Adds the shine camera container to the injected root view, shows or hides the star time
 * component for incoming notices and drives the notice queue.
 */
class SelviVikProxy : app.dreamer.impl.LiveOverlayHost, EventCompat {
    private val tag = "星光相册-proxy"
    private var fragment: Fragment? = null
    /**
     * Set by inject and cleared by unInject; every view and fragment operation below depends on
     * these references.
     */
    private var rootLayout: RelativeLayout? = null
    private var cameraButton: FrameLayout? = null
    /**
     * Holds only the most recently shown component, so it is replaced on each notice.
     */
    private var starTimeComponent: StarTimeComponent? = null
    /**
     * Created on the first bind and reused across later bind and unbind cycles.
     */
    private var eventBinder: EventBinder? = null

    override fun inject(fragment: Fragment?, rootView: RelativeLayout) {
        rootLayout = rootView
        this.fragment = fragment
        Logger.debug(tag, "inject")
        addCameraButton()
        SelviVikQueue.onUIShow()
    }

    private fun addCameraButton() {
        Logger.debug(tag, "addCameraBtn ${null != rootLayout}")
        rootLayout?.apply {
            // The container is built from the root view's context, so it belongs to that view
            // hierarchy.
            cameraButton = FrameLayout(context)
            val layoutParams =
                RelativeLayout.LayoutParams(
                    DimensionUtil.dpToPx(100f),
                    DimensionUtil.dpToPx(100f)
                )
            // The star time component is committed into this container by its fixed id.
            cameraButton?.id = R.id.cydemex_star_time_container
            addView(cameraButton, layoutParams)
        }
    }

    override fun unInject() {
        Logger.debug(tag, "unInject")
        // The fragment is removed while its container view is still attached to the root.
        hideStarTimeButton()
        cameraButton?.let { button ->
            rootLayout?.removeView(button)
        }
        cameraButton = null
        rootLayout = null
        fragment = null
        SelviVikQueue.onUIDestroy()
    }

    override fun onCreate() {
        onEventBind()
    }

    override fun onDestroy() {
        onEventUnBind()
    }

    /**
     * Only notifies the queue; the container and any shown component stay until unInject.
     */
    fun onLeaveChannel(args: events.LeaveChannelEvent) {
        Logger.debug(tag, "onLeaveChanel:${args.channel}")
        SelviVikQueue.onUIDestroy()
    }

    fun onSelviVikNoticeEvent(event: SelviVikNoticeEvent) {
        Logger.debug(tag, "收到 星光相册拍照单播")
        showStarTimeButton(event.notice)
    }

    private fun showStarTimeButton(notice: LocalShineNotice) {
        Logger.debug(tag, "showStarTimeBtn")
        // A new component is created for every notice, and the replace below swaps out any
        // component already in the container.
        starTimeComponent = StarTimeComponent.newInstance()
        // The listener captures this notice, so a screenshot always forwards the notice this
        // component was created for.
        starTimeComponent?.setOnScreenshotListener(object : CountdownListener {
            override fun onGetScreenshot() {
                onNoticeClick(notice)
                Logger.info(tag, "onGetScreenshot")
            }

            override fun onCountdownFinish() {
                Logger.info(tag, "onCountdownFinish")
                consumeNextNotice()
            }
        })
        // If inject has not run, the fragment is null, nothing is committed and the component is
        // only held.
        val fragmentTransaction = fragment?.childFragmentManager?.beginTransaction()
        fragmentTransaction?.replace(
            R.id.cydemex_star_time_container,
            starTimeComponent!!
        )?.commitNow()
        Logger.debug(tag, "showStarTimeBtn after")
    }

    private fun hideStarTimeButton() {
        starTimeComponent?.let {
            val transaction = fragment?.childFragmentManager?.beginTransaction()
            // Allowing state loss lets the removal run during unInject even after the host state
            // has been saved.
            transaction?.remove(it)?.commitNowAllowingStateLoss()
        }
        starTimeComponent = null
    }

    /**
     * Hands the current notice over to the shine camera process.
     */
    private fun onNoticeClick(it: LocalShineNotice) {
        // If getModel2 returns null, the click is ignored.
        LoveModelManager.getModel2(SelviVikProcess::class.java)?.clickShot(
            it
        )
    }

    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = SelviVikNoticeProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

    /**
     * Consumer consumes next notice in the queue.
     */
    private fun consumeNextNotice() {
        Logger.debug(tag, "准备进入下一个消费")
        SelviVikQueue.consumeNext()
    }
}
