/*
 * Binds the video PK seat grid once, from two sources. Six event types come from the default
 * RxBus, each moved to the main thread and passed through the project consumer. Speaker reports
 * and key info notices come from the "plugin_cydemex" bus, only when it is an RxBus, through the
 * plugin consumer. Both consume methods drop events until bound and pick a handler by type;
 * unmatched types fall through silently. Speaker reports from either bus end in onShowVoice.
 */
package com.yy.love.multi.midatia.view

import app.event.args.ShowVoiceEvent
import com.cydemex.mobile.tools.multiplayer.eventarg.OnVideoDatingKeyInfoUpdate
import com.yy.android.sniper.api.event.EventApi
import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import env.SeatListChangedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import partyevent.RealNameVerifyEvent
import partyevent.VideoPublishStateEvent
import pkevent.QuitVideoDatingEvent
import pkevent.VideoPkKeyInfoEvent
import voice.VoiceInfo

/** The video PK grid's events from the default bus, handed over on the main thread, and from the plugin bus. */
class VideoPkEventBinder : EventProxy<VideoPKBusinessComponent>() {

    override fun projectEventConsume(o: Any) {
        if (!invoke.get()) {
            return
        }
        // Each type here matches one subscription made in bindEvent.
        when (o) {
            is SeatListChangedEvent -> target.onSeatInfoUpdate(o)
            is VideoPublishStateEvent -> target.onSyleVelVideoPublishStateChanged(o)
            is RealNameVerifyEvent -> target.onRequestRealNameVerifyStatus(o)
            is QuitVideoDatingEvent -> target.onQuitVideoDatingRequested(o)
            is VideoPkKeyInfoEvent -> target.onVideoPkKeyInfoUpdate(o)
            is VoiceInfo -> target.onShowVoice(o)
        }
    }

    /** The room's volume model's speaker reports (LovePluginAudioVolumeModel) and the multi-video core's key-info notice, on the plugin bus. */
    override fun pluginEventConsume(o: Any) {
        if (!invoke.get()) {
            return
        }
        when (o) {
            is ShowVoiceEvent -> target.onShowVoice(VoiceInfo(o.uid, o.vol))
            is OnVideoDatingKeyInfoUpdate -> target.onVideoDatingKeyInfoUpdate(o)
        }
    }

    override fun bindEvent(target: Any) {
        // A repeat bind is ignored and keeps the first target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target as VideoPKBusinessComponent
            val bus = RxBus.getDefault()
            // A type added to this list also needs a branch in projectEventConsume, or its events
            // are subscribed but dropped.
            for (type in listOf(SeatListChangedEvent::class.java, VideoPublishStateEvent::class.java,
                RealNameVerifyEvent::class.java, QuitVideoDatingEvent::class.java,
                VideoPkKeyInfoEvent::class.java, VoiceInfo::class.java)) {
                // Only these default bus events are moved to the main thread. Plugin bus events
                // are handled on whatever thread that bus delivers them.
                mSniperDisposableList.add(bus.register(type).observeOn(AndroidSchedulers.mainThread()).subscribe(mProjectConsumer))
            }
            val pluginBus = EventApi.getPluginBus("plugin_cydemex")
            // When the plugin bus is missing or not an RxBus, the grid gets only the default bus
            // events above.
            if (pluginBus is RxBus) {
                mSniperDisposableList.add(pluginBus.register(ShowVoiceEvent::class.java, true).subscribe(mPluginConsumer))
                mSniperDisposableList.add(pluginBus.register(OnVideoDatingKeyInfoUpdate::class.java, true).subscribe(mPluginConsumer))
            }
        }
    }
}
