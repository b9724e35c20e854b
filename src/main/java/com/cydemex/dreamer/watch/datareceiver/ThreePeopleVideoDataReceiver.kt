/*
 * Supplies seat data for the three-person love-video room type. onCreate registers this object for
 * seat updates inside a PluginLauncher.launch block and, unless a bundle interceptor handles the
 * callback, pushes an initial three-seat snapshot. onSeatInfoUpdate then forwards every later
 * change as SeatData.SeatInfo entries, without checking the user's own seat. isInit is set in
 * onCreate and cleared in onRelease, so a block that runs after release does not register.
 */
package com.cydemex.dreamer.watch.datareceiver

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.PluginLauncher
import com.yy.mobile.plugin.fennero.core.room.api.QuadeLioGuide
import com.yy.mobile.plugin.fennero.core.room.api.HideGiftComboEvent
import com.yy.mobile.plugin.fennero.core.room.api.RoomSeatApi
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.plugin.manager.DreamerPlugin
import com.yy.mobile.util.log.Logger

class ThreePeopleVideoDataReceiver : VideoDataReceiver(), QuadeLioGuide {

    companion object {
        private const val TAG = "ThreePeopleVideoDataReceiver"
    }

    /**
     * Registration in the launch block happens only while onCreate has run and onRelease has not.
     */
    private var isInit = false

    override fun isHit(roomDisplayType: RoomDisplayType, bundle: Bundle?): Boolean {
        LogInjectManager.info("Inject_ThreePeopleVideoDataReceiver", "isHit", roomDisplayType, bundle)
        // Only LOVE_VIDEO_THREE_PEOPLE matches; the bundle is not consulted.
        return roomDisplayType == RoomDisplayType.LOVE_VIDEO_THREE_PEOPLE
    }

    override fun onCreate(roomDisplayType: RoomDisplayType, bundle: Bundle?, callback: VideoDataPacket?) {
        LogInjectManager.info("Inject_ThreePeopleVideoDataReceiver", "onCreate", roomDisplayType, bundle, callback)
        super.onCreate(roomDisplayType, bundle, callback)
        Logger.info(
            TAG,
            "onCreate type: $roomDisplayType, bundle: $bundle"
        )
        // Set before launching, so the block sees true even if it runs at once.
        isInit = true
        PluginLauncher.launch(DreamerPlugin.DreamerMultiVideo) {
            LogInjectManager.info("Inject_ThreePeopleVideoDataReceiver\$onCreate\$1", "invoke")
            Logger.info(
                TAG,
                "onLoadMultiVideoSeat isInit: $isInit"
            )
            if (isInit) {
                DartsApi.getDartsNullable(RoomSeatApi::class.java)?.registerSeatInfoUpdate(this)
            }
        }
        val interceptor = WatchLiveBundleData.WatchLiveBundleDataInterceptorFactory.createInterceptor(
            roomDisplayType,
            bundle
        )
        // When the interceptor takes the callback, the seat snapshot below is never read.
        if (interceptor != null && interceptor.isInterceptor()) {
            interceptor.onHandle(callback)
        } else {
            val seatsInfo = DartsApi.getDartsNullable(RoomSeatApi::class.java)?.getVideoSeatInfo()
            // Requires exactly three seats. A null result or any other count, such as two, sends
            // no initial data and leaves it to onSeatInfoUpdate.
            if (seatsInfo != null && seatsInfo.size == 3) {
                val seatInfo = seatsInfo.map {
                    SeatData.SeatInfo(it.userId, it.status)
                }
                Logger.info(TAG, "init #### onConvertCallback")
                callback?.onConvertCallback(seatInfo.toTypedArray())
            }
        }
    }

    override fun onRelease() {
        LogInjectManager.info("Inject_ThreePeopleVideoDataReceiver", "onRelease")
        Logger.info(
            TAG,
            "onRelease"
        )
        super.onRelease()
        // Clearing isInit after unregistering keeps a still-pending launch block from registering
        // again.
        DartsApi.getDartsNullable(RoomSeatApi::class.java)?.unregisterSeatInfoUpdate(this)
        isInit = false
    }

    override fun onSeatInfoUpdate(seatsInfo: List<HideGiftComboEvent>?) {
        LogInjectManager.info("Inject_ThreePeopleVideoDataReceiver", "onSeatInfoUpdate", seatsInfo)
        Logger.info(
            TAG,
            "onSeatInfoUpdate"
        )
        // A non-null list, even an empty one, is converted and returned here. Only null falls
        // through to the placeholder seats.
        seatsInfo?.map {
            SeatData.SeatInfo(it.userId, it.status)
        }?.toTypedArray()?.let {
            callback?.onConvertCallback(it)
            return
        }

        // Null seatsInfo yields three empty seats from createEmptySeats(3).
        callback?.onConvertCallback(createEmptySeats(3))
    }

}
