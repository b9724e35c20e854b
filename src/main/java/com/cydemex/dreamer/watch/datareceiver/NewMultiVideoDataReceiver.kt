/*
 * Supplies seat data for the three new multi-video room display types. onCreate registers this
 * object for seat updates inside a PluginLauncher.launch block and pushes an initial six-seat
 * snapshot, unless a bundle interceptor takes over the callback. Later changes arrive through
 * onSeatInfoUpdate. It converts each entry to SeatData.SeatInfo, forwards the array, and reports
 * whether the logged-in user holds a seat. isInit is set in onCreate and cleared in onRelease, so
 * a launch block that runs after release does not register.
 */
package com.cydemex.dreamer.watch.datareceiver

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.PluginLauncher
import com.yy.mobile.plugin.fennero.core.room.api.QuadeLioGuide
import com.yy.mobile.plugin.fennero.core.room.api.HideGiftComboEvent
import com.yy.mobile.plugin.fennero.core.room.api.RoomSeatApi
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.plugin.manager.DreamerPlugin
import com.yy.mobile.util.log.Logger

class NewMultiVideoDataReceiver : VideoDataReceiver(), QuadeLioGuide {

    companion object {
        private const val TAG = "NewMultiVideoDataReceiver"
    }

    /**
     * True between onCreate and onRelease. The launch block reads it, so registration is skipped
     * if onRelease has already run.
     */
    private var isInit = false

    /**
     * Only the three *_NEW love-video types match; the bundle is not consulted.
     */
    override fun isHit(roomDisplayType: RoomDisplayType, bundle: Bundle?): Boolean {
        LogInjectManager.info("Inject_NewMultiVideoDataReceiver", "isHit", roomDisplayType, bundle)
        return roomDisplayType == RoomDisplayType.LOVE_VIDEO_DATING_NEW
                || roomDisplayType == RoomDisplayType.LOVE_VIDEO_PK_NEW
                || roomDisplayType == RoomDisplayType.LOVE_VIDEO_FIGHT_NEW
    }

    override fun onCreate(roomDisplayType: RoomDisplayType, bundle: Bundle?, callback: VideoDataPacket?) {
        LogInjectManager.info("Inject_NewMultiVideoDataReceiver", "onCreate", roomDisplayType, bundle, callback)
        super.onCreate(roomDisplayType, bundle, callback)
        Logger.info(
            TAG,
            "onCreate type: $roomDisplayType, bundle: $bundle"
        )
        // Set before launching, so the block sees true even if it runs at once.
        isInit = true
        PluginLauncher.launch(DreamerPlugin.DreamerMultiVideo) {
            LogInjectManager.info("Inject_NewMultiVideoDataReceiver\$onCreate\$1", "invoke")
            Logger.info(
                TAG,
                "onLoadMultiVideoSeat isInit: $isInit"
            )
            if (isInit) {
                DartsApi.getDartsNullable(RoomSeatApi::class.java)?.registerSeatInfoUpdate(this)
            }
        }
        // If an interceptor is built from the type and bundle and reports isInterceptor(), it
        // handles the callback, and no seat snapshot is read here.
        val interceptor = WatchLiveBundleData.WatchLiveBundleDataInterceptorFactory.createInterceptor(
            roomDisplayType,
            bundle
        )
        if (interceptor != null && interceptor.isInterceptor()) {
            interceptor.onHandle(callback)
        } else {
            val seatsInfo = DartsApi.getDartsNullable(RoomSeatApi::class.java)?.getVideoSeatInfo()
            // The snapshot is forwarded only when exactly six seats exist. For example, a null
            // result or five seats sends nothing now, and the first data then comes from
            // onSeatInfoUpdate.
            if (seatsInfo != null && seatsInfo.size == 6) {
                val seatInfo = seatsInfo.map {
                    SeatData.SeatInfo(it.userId, it.status)
                }
                Logger.info(TAG, "init #### onConvertCallback")
                callback?.onConvertCallback(seatInfo.toTypedArray())
            }
        }
    }

    override fun onRelease() {
        LogInjectManager.info("Inject_NewMultiVideoDataReceiver", "onRelease")
        Logger.info(
            TAG,
            "onRelease"
        )
        super.onRelease()
        // Unregistering and then clearing isInit means a launch block still pending after this
        // point will not register again.
        DartsApi.getDartsNullable(RoomSeatApi::class.java)?.unregisterSeatInfoUpdate(this)
        isInit = false
    }

    private fun checkIsSetLeaveChannelEvent(seats: List<HideGiftComboEvent>?) {//是否上麦
        LogInjectManager.info("Inject_NewMultiVideoDataReceiver", "checkIsSetLeaveChannelEvent", seats)
        val isOnSeat = isMeInSeat(seats)
        Logger.info(TAG, "onMySeatChanged: isOnSeat:$isOnSeat")
        CydeMexPluginModel.getInstance()?.setSwipNextMsg(isOnSeat)
    }

    /**
     * False whenever no user is logged in. Otherwise it is true only if some seat's userId equals
     * LoginManager.getUid(), so a null or empty list gives false.
     */
    private fun isMeInSeat(seats: List<HideGiftComboEvent>?): Boolean {
        LogInjectManager.info("Inject_NewMultiVideoDataReceiver", "isMeInSeat", seats)
        return if (com.yy.mobile.bizmodel.login.LoginManager.isLogin()){
            seats?.find { it.userId == com.yy.mobile.bizmodel.login.LoginManager.getUid() } != null
        }else{
            false
        }
    }

    /**
     * The callback receives the seats before setSwipNextMsg is updated with the user's own seat
     * state.
     */
    override fun onSeatInfoUpdate(seatsInfo: List<HideGiftComboEvent>?) {
        LogInjectManager.info("Inject_NewMultiVideoDataReceiver", "onSeatInfoUpdate", seatsInfo)
        Logger.info(
            TAG,
            "onSeatInfoUpdate"
        )
        // Any non-null list, even an empty one, takes this branch and returns early; an empty list
        // forwards an empty array, not placeholder seats.
        seatsInfo?.map {
            SeatData.SeatInfo(it.userId, it.status)
        }?.toTypedArray()?.let {
            callback?.onConvertCallback(it)
            checkIsSetLeaveChannelEvent(seatsInfo)
            return
        }

        // Reached only when seatsInfo is null. Six empty seats are sent, and isMeInSeat then
        // yields false.
        callback?.onConvertCallback(createEmptySeats(6))
        checkIsSetLeaveChannelEvent(seatsInfo)
    }

}
