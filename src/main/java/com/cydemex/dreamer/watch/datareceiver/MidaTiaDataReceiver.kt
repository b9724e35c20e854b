/*
 * Feeds the compere uid, in slot 0, to the video layer for LOVE_TEAM_FIGHT rooms and keeps the
 * pushed slots in uidByIndex. onCreate registers for left-compere changes, then either lets a
 * bundle interceptor handle the packet or pushes slot 0 and records it. changeLeftCompere
 * overwrites slot 0 in that record and resends every recorded slot. onRelease unregisters the
 * listener.
 */
package com.cydemex.dreamer.watch.datareceiver

import android.os.Bundle
import app.interceptor.WatchLiveBundleDataInterceptorFactory
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.duowan.cydemex.model.CydeMexPluginModel
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import com.duowan.cydemex.playmodel.gamecenter.LeftCompereListener
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataReceiver
import com.yy.mobile.plugin.fennero.video.datareceiver.VideoDataPacket
import com.yy.mobile.util.log.Logger

class MidaTiaDataReceiver : VideoDataReceiver(), LeftCompereListener {

    companion object {
        private const val TAG = "MidaTiaDataReceiver"
    }

    private fun getCurrentCompereUid(): Long {
        val cydeMexModel = CydeMexPluginModel.getInstance()
        return if (cydeMexModel != null) cydeMexModel.compereUid else -1
    }

    /**
     * Maps slot index to the uid last pushed. mutableMapOf keeps insertion order, so resent slots
     * stay in the order they were added.
     */
    private val uidByIndex = mutableMapOf<Int, Long>()

    override fun isHit(type: RoomDisplayType, bundle: Bundle?): Boolean {
        return type == RoomDisplayType.LOVE_TEAM_FIGHT
    }

    override fun onCreate(
        type: RoomDisplayType,
        bundle: Bundle?,
        videoDataPacket: VideoDataPacket?,
    ) {
        super.onCreate(type, bundle, videoDataPacket)
        Logger.log(TAG, "onCreate type: $type, bundle: $bundle")

        LoveModelManager.getOptionalModel(GameCenterModel::class.java).notNull<Any> {
            it.registerLeftCompereListener(this)
        }

        val interceptor = WatchLiveBundleDataInterceptorFactory.createInterceptor(type, bundle)
        if (interceptor != null && interceptor.isInterceptor) {
            interceptor.onHandle(videoDataPacket)
            return
        }

        val compereUid = getCurrentCompereUid()
        val infoList = mutableListOf<UidInfo>()

        infoList.add(UidInfo(uid = compereUid, index = 0))

        Logger.log(TAG, "init ### onConvertCallback compereUid:$compereUid")
        videoDataPacket?.onConvertCallback(*infoList.toTypedArray())

        // The map is cleared before refilling, so only the slots from this onCreate remain. On the
        // interceptor path this block is never reached and the map keeps its earlier contents.
        uidByIndex.clear()
        uidByIndex.putAll(infoList.associate { it.index to it.uid })
    }

    override fun onRelease() {
        super.onRelease()

        LoveModelManager.getOptionalModel(GameCenterModel::class.java).notNull<Any> {
            it.unregisterLeftCompereListener(this)
        }
    }

    override fun changeLeftCompere(oldCompereUid: Long, newCompereUid: Long) {
        Logger.log(TAG, "changeLeftCompere oldCompereUid:$oldCompereUid,newCompereUid:$newCompereUid")
        // Example: after onCreate pushed {0=1001}, a change to 2002 makes the map {0=2002} and
        // sends (2002, index 0). If the map was empty, the new entry is the only slot sent.
        uidByIndex[0] = newCompereUid
        val infoList = uidByIndex.map { UidInfo(it.value, it.key) }
        getVideoDataPacket()?.onConvertCallback(*infoList.toTypedArray())
    }
}
