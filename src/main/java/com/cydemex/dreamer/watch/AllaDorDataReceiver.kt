/*
 * Turns AllaDor compere data into a two-seat array for the conversion callback, with the current
 * compere uid in seat 0 and the matched compere uid in seat 1. On construction it subscribes to
 * compere changes through GameCenterModel and to key-info updates through DynamicComponentLoader.
 * It then either lets a bundle interceptor make the first delivery or reads both uids from the
 * models and delivers them itself. Each later event rebuilds both seats, and onRelease drops both
 * subscriptions.
 */
package com.cydemex.dreamer.watch

import app.wire.AllaDorInfo
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoListener
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.allador.DynamicComponentLoader
import com.duowan.cydemex.playmodel.gamecenter.CompereChangeListener
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.yy.android.yyloveplaysdk.modelbase.ModelRegistry
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.watch.SeatInfo

class AllaDorDataReceiver(
    callback: ConvertCallback? = null,
    playerType: Int = -1,
    bundleInterceptor: BundleDataInterceptor?
) : BaseDataReceiver(callback, playerType), CompereChangeListener,
    AllaDorKeyInfoListener {
    companion object {
        private const val TAG = "AllaDorDataReceiver"
    }

    init {
        Logger.log(TAG, "init")
        ModelRegistry.whenAvailable(GameCenterModel::class.java).notNull { model ->
            model.addCompereChangeListener(this@AllaDorDataReceiver)
        }
        DynamicComponentLoader.register(this)
        // When the interceptor takes over, it delivers seats from its bundle and no model read
        // happens here.
        if (bundleInterceptor != null && bundleInterceptor.isInterceptor) {
            bundleInterceptor.onHandle(callback)
        } else {
            val compereUid = compereUid
            val matchUid = matchCompereUid
            val seatInfoArr: Array<SeatInfo?> =
                arrayOf(
                    SeatInfo(compereUid, 0),
                    SeatInfo(matchUid, 1)
                )

            Logger.log(
                TAG,
                "init ### onConvertCallback compereUid:$compereUid ,matchCompereUid:$matchUid"
            )
            // This first delivery uses the constructor callback, while later events go through
            // converterCallback, which setConverterCallback can replace.
            callback?.onConvertCallback(seatInfoArr)
        }
    }

    /**
     * Read live on every access, falling back to -1 when no instance is returned, so reading it
     * from init above this declaration works.
     */
    private val compereUid: Long
        get() = LovePluginModel.getInstance()?.compereUid ?: -1

    private val matchCompereUid: Long
        get() = ModelRegistry.getModel(AllaDorModel2::class.java)?.matchUid ?: -1

    override fun changeLeftCompere(oldCompereUid: Long, newCompereUid: Long) {
        Logger.log(TAG, "changeLeftCompere oldCompereUid:$oldCompereUid,newCompereUid:$newCompereUid")
        // Seat 0 takes the uid carried by the event instead of re-reading the plugin model, and
        // seat 1 is still read from AllaDorModel2.
        val seatInfoArr: Array<SeatInfo?> =
            arrayOf(
                SeatInfo(newCompereUid, 0),
                SeatInfo(matchCompereUid, 1)
            )

        converterCallback?.onConvertCallback(seatInfoArr)

    }

    override fun onAllaDorKeyInfoChanged(info: AllaDorInfo?) {
        Logger.log(TAG, "onAllaDorKeyInfoChanged")
        // The info argument is not inspected, and both seats are re-read from the models.
        val seatInfoArr: Array<SeatInfo?> =
            arrayOf(
                SeatInfo(compereUid, 0),
                SeatInfo(matchCompereUid, 1)
            )

        converterCallback?.onConvertCallback(seatInfoArr)
    }

    override fun onRelease() {
        super.onRelease()
        Logger.log(TAG, "onRelease")
        ModelRegistry.whenAvailable(GameCenterModel::class.java).notNull { gameCenterModel ->
            gameCenterModel.removeCompereChangeListener(this)
        }

        DynamicComponentLoader.unregister(this)
    }
}
