/*
 * Supplies the current channel's compere uid from a launch Bundle as a single video seat entry.
 * isInterceptor enables this only while the plugin model reports no compere uid.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger
import videoseat.SeatUid

class EngagementWatchLiveBundleDataInterceptor(private val bundle: Bundle?) : VideoDataInterceptor {
    companion object {}

    override fun getBundle(): Bundle? {
        LogInjectManager.info("Inject_EngagementWatchLiveBundleDataInterceptor", arrayOf<Any?>("getBundle"))
        return bundle
    }

    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_EngagementWatchLiveBundleDataInterceptor", arrayOf<Any?>("isInterceptor"))
        // A null model instance is treated like a zero uid, so interception applies in that case
        // too.
        val compereUid = CydeMexPluginModel.getInstance()?.getCompereUid() ?: 0L
        return (compereUid == 0L)
    }

    override fun onHandle(videoDataPacket: VideoDataPacket?) {
        LogInjectManager.info("Inject_EngagementWatchLiveBundleDataInterceptor", arrayOf<Any?>("onHandle", videoDataPacket))
        // Bundle.getLong returns 0 for a missing key, and a null bundle also gives 0. The
        // one-entry array at index 0 is still delivered in either case.
        val currentChannelCompereUid: Long = bundle?.getLong("current_channel_uid") ?: 0

        val seatUidlist = mutableListOf<SeatUid>()
        Logger.info("EngagementWatchLiveBundleDataInterceptor", "onHandle currentChannelCompereUid:${currentChannelCompereUid}")
        seatUidlist.add(SeatUid(currentChannelCompereUid, 0))
        videoDataPacket?.onConvertCallback(seatUidlist.toTypedArray())
    }
}
