/*
 * Maps the bundle's guestUids array onto the six-seat multi-party layout, using each uid's array
 * position as its seat index. isInterceptor is true when the RoomVideoApi service is absent or its
 * seat info does not have exactly six entries. onHandle sends nothing unless the array has at
 * least one positive uid and exactly six entries.
 */
package app.watchlive.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.RoomVideoApi
import com.yy.mobile.plugin.fennero.video.datareceiver.DataCallback
import com.yy.mobile.util.log.Logger
import videoparam.SeatUidInfo

/**
 * 新多人视频位的数据拦截
 */
class NewMultiPartyBundleInterceptor(bundle: Bundle?) : BundleDataInterceptor {

    companion object {
        private const val TAG = "NewMultiPartyWatchLiveBundleDataInterceptor"
    }

    private var bundleData: Bundle? = bundle

    override val bundle: Bundle?
        get() {
            LogInjectManager.info("Inject_NewMultiPartyWatchLiveBundleDataInterceptor", "getBundle")
            return bundleData
        }

    /**
     * 是否拦截
     */
    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_NewMultiPartyWatchLiveBundleDataInterceptor", "isInterceptor")
        val darts: RoomVideoApi = DartsApi.getDartsNullable(RoomVideoApi::class.java) ?: return true
        // A null seat list also compares unequal to 6, so it intercepts.
        return darts.videoSeatInfo?.size != 6
    }


    override fun onHandle(callback: DataCallback?) {
        LogInjectManager.info("Inject_NewMultiPartyWatchLiveBundleDataInterceptor", "onHandle", callback)
        val guestUids = bundleData?.getLongArray("guestUids")
        // A null bundle or array counts as having no valid uid. Zero entries are still kept as
        // seats: [0, 7, 0, 0, 0, 0] passes, and seat 0 gets uid 0.
        val isExistedValidUid = guestUids?.any { it > 0 } ?: false
        Logger.info(TAG, "onHandle isExistedValidUid:$isExistedValidUid")
        if (!isExistedValidUid) {
            return
        }

        val seats = mutableListOf<SeatUidInfo>()
        var seat = 0
        guestUids?.forEach {
            seats.add(SeatUidInfo(it, seat))
            seat++
        }

        // 多人位坐席不完整的时候，不进行解析
        if (seats.size != 6) {
            return
        }
        callback?.onConvertCallback(seats.toTypedArray())
    }

}
