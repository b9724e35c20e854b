/*
 * Turns the bundle's guest uid array into three video seats for a three-person room. isInterceptor
 * checks whether the channel session already reports three seats. onHandle first requires at least
 * one positive uid. It then maps each array slot to a seat and hands them to the packet's convert
 * callback only when there are exactly three.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger
import videoseat.VideoSeatInfo

class ThreePeopleWatchLiveBundleDataInterceptor(private val bundle: Bundle?) : VideoDataInterceptor {

    companion object {
        private const val TAG = "ThreePeopleWatchLiveBundleDataInterceptor"
    }

    override fun getBundle(): Bundle? {
        LogInjectManager.info("Inject_ThreePeopleWatchLiveBundleDataInterceptor", "getBundle")
        return bundle
    }

    // Intercepts unless the room already reports three video seats
    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_ThreePeopleWatchLiveBundleDataInterceptor", "isInterceptor")
        val channelSession: ChannelSessionApi? = DartsApi.getDartsNullable(ChannelSessionApi::class.java)
        // A null session or null seat list gives a null size, which differs from 3, so
        // interception goes ahead.
        return channelSession?.videoSeatInfo?.size != 3
    }

    override fun onHandle(videoDataPacket: VideoDataPacket?) {
        LogInjectManager.info("Inject_ThreePeopleWatchLiveBundleDataInterceptor", "onHandle", videoDataPacket)
        val guestUids = bundle?.getLongArray("guestUids")
        // A missing key or a null bundle both end as false here, which stops handling before any
        // seat is built.
        val isExistedValidUid = guestUids?.any { it > 0 } ?: false
        Logger.info(TAG, "onHandle isExistedValidUid:$isExistedValidUid")
        if (!isExistedValidUid) {
            return
        }
        val seatInfos = mutableListOf<VideoSeatInfo>()
        // Each uid keeps its array index as its seat number, even when it is 0, so [7, 0, 0] gives
        // seats 0, 1 and 2.
        guestUids?.forEachIndexed { index, uid ->
            seatInfos.add(VideoSeatInfo(uid, index))
        }
        // Arrays of any other length are dropped silently, for example two uids give no callback.
        if (seatInfos.size == 3) {
            videoDataPacket?.onConvertCallback(seatInfos.toTypedArray())
        }
    }

}
