/*
 * Supplies video seat uids from a launch Bundle while the plugin model has no compere uid and no
 * third matched uid. isInterceptor decides whether this path applies. onHandle then reads two uids
 * from the bundle and hands them to the packet as a two-entry SeatUid array.
 */
package app.interceptor

import android.os.Bundle
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger
import videoseat.SeatUid

class AllaDorWatchLiveBundleDataInterceptor(private val bundle: Bundle?) : VideoDataInterceptor {
    companion object {}

    override fun getBundle(): Bundle? {
        LogInjectManager.info("Inject_AllaDorWatchLiveBundleDataInterceptor", arrayOf<Any?>("getBundle"))
        return bundle
    }

    override fun isInterceptor(): Boolean {
        LogInjectManager.info("Inject_AllaDorWatchLiveBundleDataInterceptor", arrayOf<Any?>("isInterceptor"))
        // A missing model instance or a null result counts as zero in both checks, so an absent
        // AllaDorModel2 does not on its own block interception.
        val compereUid = CydeMexPluginModel.getInstance()?.getCompereUid() ?: 0L
        val matchedUidThird = LoveModelManager.getModel2<AllaDorModel2?>(AllaDorModel2::class.java)?.getMatchedUidThird() ?: 0L
        return (compereUid == 0L) && (matchedUidThird == 0L)
    }

    override fun onHandle(videoDataPacket: VideoDataPacket?) {
        LogInjectManager.info("Inject_AllaDorWatchLiveBundleDataInterceptor", arrayOf<Any?>("onHandle", videoDataPacket))
        // A missing key or a null bundle yields 0, so the callback still receives two entries, at
        // indices 0 and 1, even when both uids are 0.
        val currentAllaDorCompereUid: Long = bundle?.getLong("current_channel_uid") ?: 0
        val enemyChannelCompereUid: Long = bundle?.getLong("match_uid") ?: 0

        val seatUidlist = mutableListOf<SeatUid>()
        Logger.info("AllaDorWatchLiveBundleDataInterceptor", "onHandle currentAllaDorCompereUid:${currentAllaDorCompereUid}, enemyChannelCompereUid:${enemyChannelCompereUid}")
        seatUidlist.add(SeatUid(currentAllaDorCompereUid, 0))
        seatUidlist.add(SeatUid(enemyChannelCompereUid, 1))
        videoDataPacket?.onConvertCallback(seatUidlist.toTypedArray())
    }
}
