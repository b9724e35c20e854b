/*
 * Feeds a single compere uid, in slot 0, to the video layer for LOVE_ORDINARY and
 * LOVE_VERTICAL_SCREEN rooms. onCreate registers for left-compere changes, then either lets a
 * bundle interceptor handle the packet or pushes the current compere uid. changeLeftCompere pushes
 * the new uid in the same single slot. onRelease unregisters the listener.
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

class EngagementDataReceiver : VideoDataReceiver(), LeftCompereListener {

    companion object {
        private const val TAG = "EngagementDataReceiver"
    }

    /**
     * Matches two room types; the bundle is ignored.
     */
    override fun isHit(type: RoomDisplayType, bundle: Bundle?): Boolean {
        return type == RoomDisplayType.LOVE_ORDINARY || type == RoomDisplayType.LOVE_VERTICAL_SCREEN
    }

    override fun onCreate(
        type: RoomDisplayType,
        bundle: Bundle?,
        videoDataPacket: VideoDataPacket?,
    ) {
        super.onCreate(type, bundle, videoDataPacket)
        Logger.log(TAG, "onCreate type: $type, bundle: $bundle")

        // Registration happens before the interceptor check, so compere changes are still pushed
        // after an intercepted start.
        LoveModelManager.getOptionalModel(GameCenterModel::class.java).notNull<Any> {
            it.registerLeftCompereListener(this)
        }

        val interceptor = WatchLiveBundleDataInterceptorFactory.createInterceptor(type, bundle)
        if (interceptor != null && interceptor.isInterceptor) {
            interceptor.onHandle(videoDataPacket)
            return
        }

        // Falls back to 0 when CydeMexPluginModel has no instance, so slot 0 is still sent.
        val compereUid = CydeMexPluginModel.getInstance()?.compereUid ?: 0L
        Logger.log(TAG, "init ### onConvertCallback compereUid:$compereUid")
        val infoList =
            arrayOf(
                UidInfo(
                    uid = compereUid,
                    index = 0,
                )
            )

        videoDataPacket?.onConvertCallback(*infoList)
    }

    override fun onRelease() {
        Logger.log(TAG, "onRelease")
        super.onRelease()

        LoveModelManager.getOptionalModel(GameCenterModel::class.java).notNull<Any> {
            it.unregisterLeftCompereListener(this)
        }
    }

    /**
     * oldCompereUid is only logged, and the array is rebuilt with just newCompereUid. For example,
     * a change from 1001 to 2002 sends (2002, index 0).
     */
    override fun changeLeftCompere(oldCompereUid: Long, newCompereUid: Long) {
        Logger.log(TAG, "changeLeftCompere oldCompereUid:$oldCompereUid,newCompereUid:$newCompereUid")

        val infoList =
            arrayOf(
                UidInfo(
                    uid = newCompereUid,
                    index = 0
                )
            )

        // Nothing is sent if getVideoDataPacket() returns null.
        getVideoDataPacket()?.onConvertCallback(*infoList)
    }
}
