/*
 * Supplies seat data for the three-grid love video room to a SeatCallback on the watching side,
 * keeping only positions 0 to 2. In onCreate, an intercepting handler from InterceptorRegistry
 * feeds the bundle's seats; otherwise RoomApi's current videoSeatInfo is converted. In both cases
 * a plugin task registers the receiver for live updates, which are handled by onSeatInfoUpdate.
 * The initialized flag is cleared in onRelease and keeps that deferred registration from running
 * after release.
 */
package com.cydemex.dreamer.watch.datareceiver

import android.os.Bundle
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.PluginTasks
import com.yy.mobile.plugin.fennero.core.room.api.RoomApi
import com.yy.mobile.plugin.fennero.core.room.api.RoomSeat
import com.yy.mobile.plugin.fennero.core.room.api.SeatInfoListener
import com.yy.mobile.plugin.fennero.video.datareceiver.SeatCallback
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.manager.DreamerPlugin
import com.yy.mobile.util.log.Logger
import seat.SeatInfo
import interceptor.InterceptorRegistry

/**
 * 观看端的三宫格模式视频数据获取者.
 */
class ThreeGridVideoDataReceiver : VideoDataReceiver(), SeatInfoListener {

    private var initialized = false
    /**
     * Valid seat positions for the three-grid layout.
     */
    companion object {
        private val seatRange = 0..2
    }

    override fun isHit(type: RoomDisplayType, extras: Bundle?): Boolean {
        return type == RoomDisplayType.LOVE_VIDEO_THREE_GRID
    }

    override fun onCreate(type: RoomDisplayType, bundle: Bundle?, seatCallback: SeatCallback?) {
        super.onCreate(type, bundle, seatCallback)
        Logger.info("ThreeGridVideoDataReceiver", "onCreate type: $type, bundle: $bundle")
        initialized = true
        // The initialized check stops a receiver that was already released before this task runs
        // from registering.
        PluginTasks.launch(DreamerPlugin.DreamerMultiVideo) {
            Logger.info("ThreeGridVideoDataReceiver", "onLoadMultiVideoSeat isInit: $initialized")
            if (initialized) {
                DartsApi.getDartsNullable(RoomApi::class.java)?.registerSeatInfoUpdate(this@ThreeGridVideoDataReceiver)
            }

        }

        // 跳房间的静态模式使用bundle里的座位数据，否则使用实时数据。
        val handler = InterceptorRegistry.find(type, bundle)
        if (handler?.isInterceptor() == true) {
            handler.onHandle(seatCallback)
        } else {
            // 实时的
            DartsApi.getDartsNullable(RoomApi::class.java)?.let { roomApi ->
                var seatList = roomApi.videoSeatInfo
                // Nothing is dispatched when RoomApi or its seat list is null. A list with no
                // position in 0..2 still dispatches an empty array.
                seatList
                    ?.filter { it.position in seatRange }
                    ?.map { SeatInfo(it.uid, it.position) }
                    ?.let {
                        Logger.info("ThreeGridVideoDataReceiver", "init #### onConvertCallback")
                        seatCallback?.onConvertCallback(it.toTypedArray())
                    }
            }
        }
    }

    override fun onRelease() {
        Logger.info("ThreeGridVideoDataReceiver", "onRelease")
        super.onRelease()
        DartsApi.getDartsNullable(RoomApi::class.java)?.unregisterSeatInfoUpdate(this)
        initialized = false
    }

    override fun onSeatInfoUpdate(seatList: List<RoomSeat>?) {
        Logger.info("ThreeGridVideoDataReceiver", "onSeatInfoUpdate")
        // Only a null list falls back to emptySeats(3). A non-null list with no position in 0..2
        // yields an empty array instead.
        seatList?.
            filter { it.position in seatRange }
            ?.map { SeatInfo(it.uid, it.position) }
            ?.let {
                seatCallback?.onConvertCallback(it.toTypedArray())
            } ?: seatCallback?.onConvertCallback(emptySeats(3))
    }

}
