/*
 * Supplies seat data for the six-grid love video room to a SeatCallback on the watching side.
 * onCreate picks the initial source. When InterceptorRegistry returns a handler that intercepts,
 * that handler feeds the callback from the bundle. Otherwise RoomApi's current videoSeatInfo is
 * dispatched. In both cases a plugin task later registers this receiver for live seat updates,
 * which onSeatInfoUpdate sends through the same dispatchSeatInfo filtering. The initialized flag
 * is set in onCreate and cleared in onRelease, and it stops that deferred registration when
 * release happens first.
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
 * 观看端的六宫格模式视频数据获取者.
 */
class SixGridVideoDataReceiver : VideoDataReceiver(), SeatInfoListener {

    /**
     * Guards the deferred registration in onCreate and is false again after onRelease.
     */
    private var initialized = false

    private companion object {
        // 六宫格的有效座位位置 0~5
        private val seatRange = 0 until 6
    }

    override fun isHit(type: RoomDisplayType, extras: Bundle?): Boolean {
        return type == RoomDisplayType.LOVE_VIDEO_SIX_GRID
    }

    override fun onCreate(type: RoomDisplayType, bundle: Bundle?, seatCallback: SeatCallback?) {
        super.onCreate(type, bundle, seatCallback)
        initialized = true

        // Registration waits for the DreamerMultiVideo plugin task. The initialized check keeps a
        // receiver that was released before the task runs from registering after its unregister
        // call has already happened.
        PluginTasks.launch(DreamerPlugin.DreamerMultiVideo) {
            if (initialized) {
                DartsApi.getDartsNullable(RoomApi::class.java)?.registerSeatInfoUpdate(this@SixGridVideoDataReceiver)
            }

        }
        // 跳房间的静态模式使用bundle里的座位数据，否则使用实时数据。
        val handler = InterceptorRegistry.find(type, bundle)
        // A missing handler counts as not intercepting, so the realtime path is used.
        val interceptor = handler?.isInterceptor() ?: false
        Logger.info(
            "SixGridVideoDataReceiver",
            "[yyjy-76783][watch] receiver created type=$type, bundlePresent=${bundle != null}, initialSource=${if (interceptor) {
                "bundle"
            } else {
                "realtime"
            }}"
        )
        if (interceptor) {
            handler?.onHandle(seatCallback)
        } else {
            // 实时的
            val seatList = DartsApi.getDartsNullable(RoomApi::class.java)?.videoSeatInfo
            dispatchSeatInfo(seatList, "realtime_initial")
        }
    }

    override fun onRelease() {
        Logger.info("SixGridVideoDataReceiver", "[yyjy-76783][watch] receiver released")
        super.onRelease()
        DartsApi.getDartsNullable(RoomApi::class.java)?.unregisterSeatInfoUpdate(this)
        initialized = false
    }

    override fun onSeatInfoUpdate(seatList: List<RoomSeat>?) {
        dispatchSeatInfo(seatList, "realtime_update")
    }

    /**
     * Keeps positions 0 to 5 only. For example, eight seats at positions 0 to 7 give six SeatInfo
     * entries and a logged filteredCount of 2.
     */
    private fun dispatchSeatInfo(seatList: List<RoomSeat>?, source: String) {
        val seats = seatList
            ?.filter { it.position in seatRange }
            ?.map { SeatInfo(it.uid, it.position) }
        val useFake = seats == null || seats.isEmpty()
        // A null list, or one with no valid position, is replaced by emptySeats(6), so the
        // callback still receives an array.
        val seatInfo = if (seats.isNullOrEmpty()) emptySeats(6) else seats.toTypedArray()
        Logger.debug(
            "SixGridVideoDataReceiver",
            "[yyjy-76783][watch] seat dispatch source=$source, outputSource=${if (useFake) "fake" else "realtime"}, inputCount=${seatList?.size ?: 0}, validPositionCount=${seats?.size ?: 0}, filteredCount=${(seatList?.size ?: 0) - (seats?.size ?: 0)}, outputCount=${seatInfo.size}"
        )
        seatCallback?.onConvertCallback(seatInfo)
    }

}
