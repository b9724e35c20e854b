/*
 * Watches three streams: the local user's seat toggle, mic list changes and the video publish
 * state. Once they settle, it decides from ChorusSeatState whether the user's mic status meets the
 * chorus conditions. onSchedule tears down any earlier subscription. It then joins the streams
 * through combineLatest into one Boolean, debounced by 500 ms, that ends in onMicStatusNotified.
 * Callers supply the streams through CombineSignals, and onDestroy releases the subscription.
 */
package app.video.mic

import app.live.PluginLiveServiceProxy
import app.live.event.ToggleState
import app.log.Log2
import app.mic.signal.MultiMicListChange
import com.jakewharton.rxrelay2.Relay
import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState
import com.cydemex.mobile.util.RxUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit

class MicCombineSignalScheduler(private var micStatusCombineCondition: ChorusSeatState) {
    private var disposables: CompositeDisposable = CompositeDisposable()

    fun onCreate() {
        Log2.info(TAG, "onCreate")
    }

    fun onDestroy() {
        Log2.info(TAG, "onDestroy")
        RxUtils.dispose(disposables)
    }

    /**
     * This may be called more than once: each call passes the previous set of subscriptions to
     * RxUtils.dispose and starts a fresh set, so only the newest chain is held.
     */
    fun onSchedule(rxCombineSign: CombineSignals) {
        Log2.debug(TAG, "onSchedule")
        RxUtils.dispose(disposables)
        disposables = CompositeDisposable()

        subscribeSignals(rxCombineSign)
    }

    private fun subscribeSignals(rxCombineSign: CombineSignals) {
        // combineLatest first emits once each of the three sources has emitted, and then again on
        // every later emission from any of them. debounce passes a value only after 500 ms with no
        // newer one, so a burst of changes yields one check. An error goes to the logging handler
        // and ends the chain until onSchedule runs again.
        disposables.add(
            Observable
                .combineLatest(
                    onMeSeatChanges(rxCombineSign),
                    micListChanges(rxCombineSign),
                    videoPublishStatuses(rxCombineSign),
                    createCombiner()
                )
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(::onMicStatusNotified, RxUtils.logError(TAG, "registerObservableAndScheduleMicStatusNotification error"))
        )
    }

    private fun videoPublishStatuses(rxCombineSign: CombineSignals): Observable<LoveVideoState> {
        return rxCombineSign.videoPublishStatusRelay
            .doOnNext { logVideoPublishStatus(it) }
    }

    private fun micListChanges(rxCombineSign: CombineSignals): Observable<MultiMicListChange> {
        return rxCombineSign.micListChangeObservable
            .doOnNext { logMicListChange(it) }
    }

    private fun onMeSeatChanges(rxCombineSign: CombineSignals): Observable<ToggleState> {
        return rxCombineSign.onMeSeatChangedEvent
            .doOnNext { Log2.info(TAG, "getOnMeSeatChangedObservable onNext:$it") }
    }

    private fun createCombiner(): Function3<ToggleState, MultiMicListChange, LoveVideoState, Boolean> {
        return Function3<ToggleState, MultiMicListChange, LoveVideoState, Boolean> { onMeSeatChangedEvent, micListChangeEvent, videoState ->
            isMicNotifiable(this, onMeSeatChangedEvent, micListChangeEvent, videoState)
        }
    }

    interface CombineSignals {
        val onMeSeatChangedEvent: Observable<ToggleState>
        val micListChangeObservable: Observable<MultiMicListChange>
        val videoPublishStatusRelay: Relay<LoveVideoState>
    }

    companion object MicSchedulerCompanion {
        private const val TAG = "MicCombineSignalScheduler"

        private fun logVideoPublishStatus(it: LoveVideoState) {
            Log2.info(TAG, "getVideoPublishStatusObservable onNext:$it")
        }

        private fun logMicListChange(it: MultiMicListChange) {
            Log2.info(TAG, "getMicListChangeObservable onNext:$it")
        }

        /**
         * Of the incoming events, only videoState affects the result; the seat and mic list values
         * only trigger the check and appear in the log. For example, with videoPublish() false,
         * isMeInChorus true and meOnSeat() true, the result is true whatever videoState is. With
         * videoPublish() true, it is true only when videoState is Publishing.
         */
        private fun isMicNotifiable(
            scheduler: MicCombineSignalScheduler,
            onMeSeatChangedEvent: ToggleState,
            micListChangeEvent: MultiMicListChange,
            videoState: LoveVideoState
        ): Boolean {
            Log2.info(TAG, "registerObservableAndScheduleMicStatusNotification $micListChangeEvent")
            Log2.infoFormat(
                TAG, "registerObservableAndScheduleMicStatusNotification onNext videoState:%s, meOnSeat:%s, meInChorus:%b",
                videoState, onMeSeatChangedEvent.value, scheduler.micStatusCombineCondition.isMeInChorus
            )
            // Video must already be publishing when publishing is required; also needs chorus membership and a seat.
            return (!scheduler.micStatusCombineCondition.videoPublish() || videoState == LoveVideoState.Publishing) && scheduler.micStatusCombineCondition.isMeInChorus && scheduler.micStatusCombineCondition.meOnSeat()
        }

        /**
         * A true result only logs; only false leads to the PluginLiveServiceProxy call.
         */
        private fun onMicStatusNotified(it: Boolean) {
            Log2.infoFormat(TAG, "registerObservableAndScheduleMicStatusNotification %b", it)
            if (!it) {
                PluginLiveServiceProxy.isMeInChorus()
            }
        }
    }
}
