/*
 * Feeds uids to the video layer for LOVE_CHANNEL_FIGHT rooms, and every push carries two slots:
 * slot 0 is the compere uid and slot 1 is the matched uid read from AllaDorModel2. onCreate
 * registers for left-compere changes and AllaDor key-info changes. It then either hands the packet
 * to a bundle interceptor or pushes the initial pair through onConvertCallback. Each later
 * callback rebuilds both slots and pushes them through getVideoDataPacket(). onRelease removes
 * both listeners, so it is meant to follow each onCreate.
 */
package com.cydemex.dreamer.watch.datareceiver

import android.os.Bundle
import app.interceptor.WatchLiveBundleDataInterceptorFactory
import proto.AllaDorKeyInfo
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.allador.AllaDorKeyInfoNotifier
import com.duowan.cydemex.playmodel.allador.AllaDorListener
import com.duowan.cydemex.playmodel.allador.AllaDorModel2
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.LeftCompereListener
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger

class AllaDorDataReceiver : VideoDataReceiver(), LeftCompereListener, AllaDorListener {

    companion object {
        private const val TAG = "AllaDorDataReceiver"
    }

    /**
     * Falls back to -1 when CydeMexPluginModel has no instance, so slot 0 is still sent in that
     * case.
     */
    private fun getCurrentCompereUid(): Long {
        val cydeMexModel = CydeMexPluginModel.getInstance()
        return if (cydeMexModel != null) cydeMexModel.compereUid else -1
    }

    /**
     * Returns -1 when no AllaDorModel2 is registered, and slot 1 is still sent with that
     * value.
     */
    private fun getMatchedUid(): Long {
        val mModel = LoveModelManager.getModel2(AllaDorModel2::class.java)
        return if (mModel != null) mModel.matchedUidThird else -1
    }

    /**
     * Chooses this receiver by room type alone; the bundle is not consulted.
     */
    override fun isHit(type: RoomDisplayType, bundle: Bundle?): Boolean {
        return type == RoomDisplayType.LOVE_CHANNEL_FIGHT
    }

    override fun onCreate(
        type: RoomDisplayType,
        bundle: Bundle?,
        videoDataPacket: VideoDataPacket?,
    ) {
        super.onCreate(type, bundle, videoDataPacket)
        Logger.log(TAG, "onCreate type: $type, bundle: $bundle")

        // Listeners are registered before the interceptor check, so later compere and key-info
        // changes still push uids even when the initial push is left to an interceptor.
        LoveModelManager.getOptionalModel(GameCenterModel::class.java).notNull<Any> {
            it.registerLeftCompereListener(this)
        }
        AllaDorKeyInfoNotifier.addListener(this)

        val interceptor = WatchLiveBundleDataInterceptorFactory.createInterceptor(type, bundle)
        // When an interceptor claims the bundle, it handles the packet and the initial uid push
        // below is skipped.
        if (interceptor != null && interceptor.isInterceptor) {
            interceptor.onHandle(videoDataPacket)
            return
        }

        val compereUid = getCurrentCompereUid()
        val infoList = mutableListOf<UidInfo>()
        infoList.add(
            UidInfo(
                uid = compereUid,
                index = 0
            )
        )

        // 连麦主播信息
        val matchCompereUid = getMatchedUid()
        infoList.add(
            UidInfo(
                uid = matchCompereUid,
                index = 1
            )
        )

        Logger.log(TAG, "init ### onConvertCallback compereUid:$compereUid ,matchCompereUid:$matchCompereUid")
        // Example: compere 1001 with no registered AllaDorModel2 sends (1001, index 0) and (-1,
        // index 1).
        videoDataPacket?.onConvertCallback(*infoList.toTypedArray())
    }

    override fun onRelease() {
        super.onRelease()
        Logger.log(TAG, "onRelease")

        LoveModelManager.getOptionalModel(GameCenterModel::class.java).notNull<Any> {
            it.unregisterLeftCompereListener(this)
        }
        AllaDorKeyInfoNotifier.removeListener(this)
    }

    /**
     * Slot 0 comes from newCompereUid rather than the plugin model. Slot 1 is re-read from
     * AllaDorModel2.
     */
    override fun changeLeftCompere(oldCompereUid: Long, newCompereUid: Long) {
        Logger.log(TAG, "changeLeftCompere oldCompereUid:$oldCompereUid,newCompereUid:$newCompereUid")

        val infoList = mutableListOf<UidInfo>()
        infoList.add(
            UidInfo(
                uid = newCompereUid,
                index = 0
            )
        )

        // 连麦主播信息
        infoList.add(
            UidInfo(
                uid = getMatchedUid(),
                index = 1
            )
        )
        // Reads the packet through getVideoDataPacket(); the safe call sends nothing when that
        // returns null.
        getVideoDataPacket()?.onConvertCallback(*infoList.toTypedArray())
    }

    /**
     * keyInfo itself is ignored. The event only triggers a fresh read of both slots, with slot 0
     * taken from the plugin model rather than from a change event.
     */
    override fun onAllaDorKeyInfoChanged(keyInfo: AllaDorKeyInfo?) {
        Logger.log(TAG, "onAllaDorKeyInfoChanged")
        val infoList = mutableListOf<UidInfo>()
        infoList.add(
            UidInfo(
                uid = getCurrentCompereUid(),
                index = 0
            )
        )

        infoList.add(
            UidInfo(
                uid = getMatchedUid(),
                index = 1
            )
        )
        getVideoDataPacket()?.onConvertCallback(*infoList.toTypedArray())
    }

}
