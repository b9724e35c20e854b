/*
 * Turns seat data from SeatInfoService into VideoSeat arrays for the callback. The constructor
 * either hands the callback to an interceptor or sends the current seats once. It also arranges
 * seat-update registration for when the multi-video plugin loads. onSeatInfoUpdate converts each
 * later update, and onRelease unregisters and clears isInit.
 */
package com.cydemex.dreamer.watch

import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.SeatInfo
import com.yy.mobile.plugin.fennero.core.room.api.SeatInfoService
import com.yy.mobile.plugin.fennero.core.room.api.SeatInfoUpdateListener
import com.yy.mobile.plugin.PluginLoadHelper
import com.yy.mobile.plugin.manager.DreamerPlugin
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.watch.VideoSeat

internal class NewMultiVideoDataReceiver : BaseVideoDataReceiver, SeatInfoUpdateListener {

    companion object

    /**
     * Set in the constructor and cleared in onRelease, so a plugin load that finishes after
     * release registers nothing.
     */
    private var isInit = false

    constructor(
        callback: VideoDataCallback? = null,
        glSurfaceIndex: Int = -1,
        interceptor: VideoDataInterceptor?
        ) : super(callback, glSurfaceIndex) {
        Logger.info("NewMultiVideoDataReceiver", "init")

        isInit = true
        // Registers for seat updates once the multi-video plugin is loaded
        PluginLoadHelper.runWhenLoaded<NewMultiVideoDataReceiver>(
            DreamerPlugin.DreamerMultiVideo,
        ) {
            Logger.info("NewMultiVideoDataReceiver", "onLoadMultiVideoSeat isInit: $isInit")
            if (isInit) {
                DartsApi.getDartsNullable(SeatInfoService::class.java)?.registerSeatInfoUpdate(this)
            }
        }

        // An interceptor that intercepts takes over the callback, and no initial seats are sent.
        if (interceptor != null && interceptor.isInterceptor()) {
            interceptor.onHandle(callback)
        } else {
            var currentSeatInfo = DartsApi.getDartsNullable(SeatInfoService::class.java)
                ?.getVideoSeatInfo()

            // Initial seats are sent only when exactly six are reported; with four, for example,
            // nothing is sent now and the callback waits for onSeatInfoUpdate.
            if (currentSeatInfo != null && currentSeatInfo.size == 6) {
                val seats = currentSeatInfo.map {
                    VideoSeat(it.seatId, it.userId)
                }.toTypedArray()
                Logger.info("NewMultiVideoDataReceiver", "init #### onConvertCallback")
                callback?.onConvertCallback(seats)
            }
        }
    }

    override fun onRelease() {
        Logger.info("NewMultiVideoDataReceiver", "onRelease")
        super.onRelease()
        DartsApi.getDartsNullable(SeatInfoService::class.java)?.unregisterSeatInfoUpdate(this)
        isInit = false
    }

    override fun onSeatInfoUpdate(seatInfo: List<SeatInfo>?) {
        Logger.info("NewMultiVideoDataReceiver", "onSeatInfoUpdate")
        // A non-null list of any size, even an empty one, is converted item by item; a null list
        // falls back to getSeats(6).
        seatInfo?.let {
            val currList = it.map { item ->
                VideoSeat(item.seatId, item.userId)
            }.toTypedArray()
            callback?.onConvertCallback(currList)
        } ?: callback?.onConvertCallback(getSeats(6))
    }
}
