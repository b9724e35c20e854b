/*
 * Builds a video seat list from two guest uid arrays in a launch Bundle, with matched guests first
 * and own guests after them. isInterceptor enables this only while the channel session does not
 * already report six video seats. onHandle delivers the list only when it holds exactly six
 * entries and at least one uid is positive.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger
import videoseat.SeatUid

class NewMultiFightingWatchLiveBundleDataInterceptor(private val bundle: Bundle?) : VideoDataInterceptor {
    companion object {}

    override fun getBundle(): Bundle? {
        LogInjectManager.info("Inject_NewMultiFightingWatchLiveBundleDataInterceptor", arrayOf<Any?>("getBundle"))
        return bundle
    }

    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_NewMultiFightingWatchLiveBundleDataInterceptor", arrayOf<Any?>("isInterceptor"))
        // A missing ChannelSessionApi or seat list makes the comparison null != 6, which is true,
        // so interception applies.
        return DartsApi.getDartsNullable<ChannelSessionApi?>(ChannelSessionApi::class.java)?.getVideoSeatInfo()?.size != 6
    }

    override fun onHandle(videoDataPacket: VideoDataPacket?) {
        LogInjectManager.info("Inject_NewMultiFightingWatchLiveBundleDataInterceptor", arrayOf<Any?>("onHandle", videoDataPacket))
        val allGuests = mutableListOf<SeatUid>()

        val matchGuests = bundle?.getLongArray("match_guest")
        matchGuests?.forEachIndexed { index, uid ->
            allGuests.add(SeatUid(uid, index))
        }

        // own guests take the seats after the three matched ones
        val guestUids = bundle?.getLongArray("guestUids")
        guestUids?.forEachIndexed { index, uid ->
            allGuests.add(SeatUid(uid, index + 3))
        }
        // A null bundle or missing arrays leave the list empty, so any() is false and nothing is
        // sent.
        val isExistedValidUid = allGuests.any { it.uid > 0 }
        Logger.info("NewMultiFightingWatchLiveBundleDataInterceptor", "onHandle isExistedValidUid:${isExistedValidUid}")
        if (!isExistedValidUid) return
        // For example, three matched and three own uids give indices 0 to 5 and are delivered. Any
        // other total is dropped without a callback.
        if (allGuests.size == 6) {
            videoDataPacket?.onConvertCallback(allGuests.toTypedArray())
        }
    }
}
