/*
 * Turns the guest uid array in the bundle into six video seats for a multi-party room.
 * isInterceptor compares the channel session's reported seat count with six. onHandle runs only
 * when at least one guest uid is positive. It delivers the seats through the packet's convert
 * callback only when the array gives exactly six of them.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger
import videoseat.VideoSeatInfo

class NewMultiPartyWatchLiveBundleDataInterceptor(private val bundle: Bundle?) : VideoDataInterceptor {

    companion object {
        private const val TAG = "NewMultiPartyWatchLiveBundleDataInterceptor"
    }

    override fun getBundle(): Bundle? {
        LogInjectManager.info("Inject_NewMultiPartyWatchLiveBundleDataInterceptor", "getBundle")
        return bundle
    }

    // Intercepts unless the room already reports six video seats
    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_NewMultiPartyWatchLiveBundleDataInterceptor", "isInterceptor")
        val channelSession: ChannelSessionApi? = DartsApi.getDartsNullable(ChannelSessionApi::class.java)
        // A missing session or a null seat list makes the size null, which is not 6, so the method
        // then returns true.
        return channelSession?.videoSeatInfo?.size != 6
    }

    override fun onHandle(videoDataPacket: VideoDataPacket?) {
        LogInjectManager.info("Inject_NewMultiPartyWatchLiveBundleDataInterceptor", "onHandle", videoDataPacket)
        val guestUids = bundle?.getLongArray("guestUids")
        // A null or empty array counts as having no valid uid, so onHandle returns without calling
        // back.
        val isExistedValidUid = guestUids?.any { it > 0 } ?: false
        Logger.info(TAG, "onHandle isExistedValidUid:$isExistedValidUid")
        if (!isExistedValidUid) {
            return
        }
        val seatInfos = mutableListOf<VideoSeatInfo>()
        // The array index becomes the seat position, and zero or negative uids keep their slot, so
        // [0, 5, 0, 0, 0, 0] still gives six seats.
        guestUids?.forEachIndexed { index, uid ->
            seatInfos.add(VideoSeatInfo(uid, index))
        }
        // Any other length, such as four guests, sends nothing to the packet, so no partial layout
        // is ever delivered.
        if (seatInfos.size == 6) {
            videoDataPacket?.onConvertCallback(seatInfos.toTypedArray())
        }
    }

}
