/*
 * Turns the guestUids array from a launch Bundle into indexed video seat entries while the channel
 * session lacks a six-seat layout. onHandle passes them to the packet only when the array holds
 * exactly six uids and at least one of them is positive.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger
import videoseat.SeatUid

class NewMultiPKWatchLiveBundleDataInterceptor(private val bundle: Bundle?) : VideoDataInterceptor {
    companion object {}

    override fun getBundle(): Bundle? {
        LogInjectManager.info("Inject_NewMultiPKWatchLiveBundleDataInterceptor", arrayOf<Any?>("getBundle"))
        return bundle
    }

    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_NewMultiPKWatchLiveBundleDataInterceptor", arrayOf<Any?>("isInterceptor"))
        // This is true when the API or its seat info is absent, because null compared with 6 is
        // unequal.
        return DartsApi.getDartsNullable<ChannelSessionApi?>(ChannelSessionApi::class.java)?.getVideoSeatInfo()?.size != 6
    }

    override fun onHandle(videoDataPacket: VideoDataPacket?) {
        LogInjectManager.info("Inject_NewMultiPKWatchLiveBundleDataInterceptor", arrayOf<Any?>("onHandle", videoDataPacket))
        val allGuests = bundle?.getLongArray("guestUids")

        // A null bundle or a missing key gives false, so nothing is sent; an array of zeros is
        // skipped the same way.
        val isExistedValidUid = allGuests?.any { it > 0 } ?: false
        Logger.info("NewMultiPKWatchLiveBundleDataInterceptor", "onHandle isExistedValidUid:${isExistedValidUid}")
        if (!isExistedValidUid) return

        val allGuestsList = mutableListOf<SeatUid>()
        // Each uid keeps its array position as its index, so guestUids[0] becomes index 0.
        allGuests?.forEachIndexed { index, uid -> allGuestsList.add(SeatUid(uid, index)) }
        Logger.info("NewMultiPKWatchLiveBundleDataInterceptor", "combine allGuests:${allGuests}")
        if (allGuestsList.size == 6) {
            videoDataPacket?.onConvertCallback(allGuestsList.toTypedArray())
        }
    }
}
