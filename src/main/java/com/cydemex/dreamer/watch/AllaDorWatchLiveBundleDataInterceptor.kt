/*
 * Supplies AllaDor seat data from a Bundle when the models hold none. isInterceptor decides
 * whether to take over, and onHandle reads both uids from the bundle and delivers them as seats 0
 * and 1.
 */
package com.cydemex.dreamer.watch

import android.os.Bundle
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.watch.SeatInfo

class AllaDorWatchLiveBundleDataInterceptor(
    override val bundle: Bundle?
) : BundleDataInterceptor {

    companion object {
        private const val TAG = "AllaDorWatchLiveBundleDataInterceptor"
    }

    override fun onHandle(callback: ConvertCallback?) {
        // A missing key makes getLong return 0, and a null bundle also falls back to 0.
        val currentAllaDorCompereUid = bundle?.getLong("current_channel_uid") ?: 0
        val enemyChannelCompereUid = bundle?.getLong("match_uid") ?: 0
        val seatInfoList = mutableListOf<SeatInfo>()
        Logger.log(TAG, "onHandle currentAllaDorCompereUid:$currentAllaDorCompereUid, enemyChannelCompereUid:$enemyChannelCompereUid")
        seatInfoList.add(SeatInfo(currentAllaDorCompereUid, 0))
        seatInfoList.add(SeatInfo(enemyChannelCompereUid, 1))
        // Seat order matches AllaDorDataReceiver: 0 for the current compere, 1 for the enemy
        // compere.
        callback?.onConvertCallback(seatInfoList.toTypedArray())
    }

    override val isInterceptor: Boolean
        get() {
            val compereUid = LovePluginModel.getInstance()?.compereUid ?: 0
            // Unlike AllaDorDataReceiver, absent models count as 0 here. Example: no plugin
            // instance and no AllaDorModel2 gives 0 and 0, so the result is true, while compereUid
            // 0 with matchUid 123 gives false.
            val matchUid = ModelRegistry.getModel(AllaDorModel2::class.java)?.matchUid ?: 0
            // Intercept only when neither uid is available from the models
            val needCallback = when {
                (compereUid == 0L && matchUid == 0L) -> true
                else -> false
            }
            return needCallback
        }

}
