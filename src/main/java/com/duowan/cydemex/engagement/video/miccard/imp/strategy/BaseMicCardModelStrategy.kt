/*
 * Holds the shared mic-card flow. onCreate stores the container and the two card views and binds
 * events, and onDestroy clears them and unbinds. updateMicCardStatus redraws both cards from the
 * abstract getters that each subclass supplies. Refreshes come from the subclasses' own bus
 * handlers and from channel-join events on the default RxBus, which the nested binder routes to
 * onChannelChangeFolder. Because subclasses override onEventBind and onEventUnBind, the calls from
 * onCreate and onDestroy also attach and detach the subclass binders.
 */
package com.duowan.cydemex.engagement.video.miccard.imp.strategy

import android.view.View
import android.widget.FrameLayout
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.engagement.event.VideoComponent_OnRestartVideo_Event
import com.duowan.cydemex.engagement.video.miccard.inter.IMicCardModelStrategy
import com.duowan.cydemex.engagement.video.miccard.inter.IMicCardView
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

private const val TAG = "BaseMicCardModelStrategy"

abstract class BaseMicCardModelStrategy : EventCompat, IMicCardModelStrategy {

    private var parentContainer: FrameLayout? = null
    private var iMicLeftCardView: IMicCardView? = null
    private var iMicRightCardView: IMicCardView? = null
    private var mBaseMicCardModelStrategySniperEventBinder: `BaseMicCardModelStrategy$$EventBinder`? = null


    override fun onCreate(parent: FrameLayout, leftCard: IMicCardView, rightCard: IMicCardView) {
        parentContainer = parent
        iMicLeftCardView = leftCard
        iMicRightCardView = rightCard

        // Binding comes after the views are stored, so any handler that calls updateMicCardStatus
        // finds them set.
        onEventBind()
    }

    override fun onDestroy() {
        parentContainer = null
        iMicLeftCardView = null
        iMicRightCardView = null

        // Once the fields are cleared, any later refresh reaches the cards only through safe calls
        // and so leaves them untouched.
        onEventUnBind()
    }


    override fun updateMicCardStatus() {
        MLog.debug(TAG, "updateMicCardStatus called")
        // A restart is posted only when the media has video, the video should be shown and the
        // container is not visible. A null container also counts as not visible.
        if (MediaWatchApi.hasVideo()) {
            if (MediaWatchApi.needShowVideo()) {
                if (parentContainer?.visibility != View.VISIBLE) {
                    // 恢复视频播放
                    MLog.debug(TAG, "updateMicCardStatus RxBus.getDefault().post(VideoComponent_OnRestartVideo_Event())")
                    RxBus.getDefault().post(VideoComponent_OnRestartVideo_Event())
                }
            }
        }

        // For each side, a present host gets its uid shown, a default background set by whether
        // its stream has video, and an empty tip. Otherwise the card shows the no-host state with
        // a tip saying the host is not yet on the mic.
        if (hasLeftCompere()) {
            iMicLeftCardView?.showCompereInfo(leftCompereUid)
            iMicLeftCardView?.setDefaultImageBgAndTipStatus(hasLeftCompereVideoStream())
            iMicLeftCardView?.setNoVideoTips("")
        } else {
            iMicLeftCardView?.showNotCompereInfo()
            iMicLeftCardView?.setNoVideoTips("主持暂未上麦")
        }

        if (hasRightCompere()) {
            iMicRightCardView?.showCompereInfo(rightCompereUid)
            iMicRightCardView?.setDefaultImageBgAndTipStatus(hasRightCompereVideoStream())
            iMicRightCardView?.setNoVideoTips("")
        } else {
            iMicRightCardView?.showNotCompereInfo()
            iMicRightCardView?.setNoVideoTips("主持暂未上麦")
        }
    }


    @BusEvent
    fun onChannelChangeFolder(args: OnJoinChannelSuccess_EventArgs?) {
        MLog.debug(TAG, "onChannelChangeFolder called")
        updateMicCardStatus()
    }

    override fun onEventBind() {
        if (mBaseMicCardModelStrategySniperEventBinder == null) {
            mBaseMicCardModelStrategySniperEventBinder = `BaseMicCardModelStrategy$$EventBinder`()
        }
        mBaseMicCardModelStrategySniperEventBinder?.bindEvent(this)
        MLog.debug(TAG, "${this.javaClass.simpleName} -> onEventBind")
    }

    override fun onEventUnBind() {
        mBaseMicCardModelStrategySniperEventBinder?.unBindEvent()
        MLog.debug(TAG, "${this.javaClass.simpleName} -> onEventUnBind")
    }
}

open class `BaseMicCardModelStrategy$$EventBinder` : EventProxy<BaseMicCardModelStrategy>() {

    override fun bindEvent(target: Any?) {
        // Subscribes only once, on the default RxBus rather than the plugin bus, through the
        // project consumer.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as BaseMicCardModelStrategy?
            mSniperDisposableList.add(
                    RxBus.getDefault().register(OnJoinChannelSuccess_EventArgs::class.java, true)
                            .subscribe(mProjectConsumer)
            )
        }
    }

    override fun projectEventConsume(o: Any?) {
        if (invoke.get()) {
            if (o is OnJoinChannelSuccess_EventArgs) {
                target.onChannelChangeFolder(o)
            }
        }
    }
}
