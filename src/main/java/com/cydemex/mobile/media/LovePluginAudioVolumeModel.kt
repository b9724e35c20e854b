package com.cydemex.mobile.media

import app.plugin2.ChannelModel
import com.ixrozo.yysdkpackage.AudioVolumeModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger

/**
 * The room's volume display: while the room lives, the media layer reports the speakers' volumes
 * (the others' and the user's own, see AudioVolumeModel beside it); the user's own capture volume
 * follows the mic state (startListenSelf on mic open, stopListenSelf on mic close).
 */
class LovePluginAudioVolumeModel : ChannelModel() {

    companion object {
        private const val TAG = "LovePluginAudioVolumnModel"

        /** The model the factory created, or null outside the room. */
        @JvmStatic
        fun getInstance(): LovePluginAudioVolumeModel? =
            LoveModelManager.getModel2(LovePluginAudioVolumeModel::class.java)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info(TAG, "onCreate")
        AudioVolumeModel.getInstance().setListenOthers(true)
        startListenSelf()
    }

    /** Turns on the reports of the user's own capture volume. */
    fun startListenSelf() {
        Logger.info(TAG, "startListenSelf")
        AudioVolumeModel.getInstance().setListenSelf(true)
    }

    /** Turns off the reports of the user's own capture volume. */
    fun stopListenSelf() {
        Logger.info(TAG, "stopListenSelf")
        AudioVolumeModel.getInstance().setListenSelf(false)
    }

    override fun onReceive(appid: Int, data: ByteArray?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG, "onDestroy")
        stopListenSelf()
        AudioVolumeModel.getInstance().setListenOthers(false)
    }
}
