/*
 * Converts the bundle given at construction into seats for the team-play room: seat 0 gets the
 * current channel uid and seat 1 gets the match uid, and both are passed to the callback as an
 * array. isInterceptor is true while RoomModel yields no uid.
 */
package app.watchlive.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.RoomModel
import com.yy.mobile.plugin.fennero.video.datareceiver.DataCallback
import com.yy.mobile.util.log.Logger
import videoparam.SeatUidInfo

/**
 * 组队跟玩解析
 */
class MidaTiaBundleInterceptor(bundle: Bundle?) : BundleDataInterceptor {

    companion object {
        private const val TAG = "MidaTiaWatchLiveBundleDataInterceptor"
    }

    private var bundleData: Bundle? = bundle

    override val bundle: Bundle?
        get() {
            LogInjectManager.info("Inject_MidaTiaWatchLiveBundleDataInterceptor", "getBundle")
            return bundleData
        }

    /**
     * 是否拦截
     */
    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_MidaTiaWatchLiveBundleDataInterceptor", "isInterceptor")
        // A null model or a null uid counts as 0.
        return (RoomModel.getInstance()?.getUid() ?: 0L) == 0L
    }

    override fun onHandle(callback: DataCallback?) {
        LogInjectManager.info("Inject_MidaTiaWatchLiveBundleDataInterceptor", "onHandle", callback)
        var currentChannelCompereUid: Long = bundleData?.getLong("current_channel_uid") ?: 0
        // This is null only when the bundle is null, because getLong returns 0 for a missing key;
        // in that case only seat 0 is sent, with uid 0.
        val matchUid = bundleData?.getLong("match_uid")
        val seats = mutableListOf<SeatUidInfo>()
        Logger.info(TAG, "onHandle currentChannelCompereUid:${currentChannelCompereUid} vs $matchUid")
        seats.add(SeatUidInfo(currentChannelCompereUid, 0))

        matchUid?.let {
            seats.add(SeatUidInfo(it, 1))
        }
        callback?.onConvertCallback(seats.toTypedArray())
    }

}
