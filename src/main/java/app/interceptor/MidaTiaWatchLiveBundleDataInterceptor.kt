/*
 * Builds the video seat list for a two-party room from the bundle it was constructed with.
 * isInterceptor says to intercept only when the plugin model's compere uid is 0 or the model is
 * absent. onHandle then reads the host uid and the match uid from the bundle and passes them to
 * the packet's convert callback as seats 0 and 1.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger
import videoseat.VideoSeatInfo

class MidaTiaWatchLiveBundleDataInterceptor(private val bundle: Bundle?) : VideoDataInterceptor {

    companion object {
        private const val TAG = "MidaTiaWatchLiveBundleDataInterceptor"
    }

    override fun getBundle(): Bundle? {
        LogInjectManager.info("Inject_MidaTiaWatchLiveBundleDataInterceptor", "getBundle")
        return bundle
    }

    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_MidaTiaWatchLiveBundleDataInterceptor", "isInterceptor")
        // A missing model instance or a null compere uid both count as 0, so either one makes this
        // return true.
        return (CydeMexPluginModel.getInstance()?.compereUid ?: 0L) == 0L
    }

    override fun onHandle(videoDataPacket: VideoDataPacket?) {
        LogInjectManager.info("Inject_MidaTiaWatchLiveBundleDataInterceptor", "onHandle", videoDataPacket)
        val currentChannelCompereUid = bundle?.getLong("current_channel_uid") ?: 0L
        // Bundle.getLong returns 0 for an absent key, so this is null only when the bundle itself
        // is null; a missing match_uid still adds seat 1 with uid 0.
        val currentChannelAwayUid = bundle?.getLong("match_uid")

        val seatInfos = mutableListOf<VideoSeatInfo>()

        Logger.info(TAG, "onHandle currentChannelCompereUid:$currentChannelCompereUid vs $currentChannelAwayUid")

        // The host seat is always index 0 and is added even when the uid is 0, for example when
        // the bundle is null.
        seatInfos.add(VideoSeatInfo(currentChannelCompereUid, 0))

        currentChannelAwayUid?.let {
            seatInfos.add(VideoSeatInfo(it, 1))
        }

        videoDataPacket?.onConvertCallback(seatInfos.toTypedArray())
    }

}
