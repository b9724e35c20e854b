package com.cydemex.mobile.media

import app.event.args.ShowVoiceEvent
import app.plugin.event.PluginEventPoster
import app.plugin2.ChannelModel
import com.ixrozo.yysdkpackage.AudioVolumeModel
import com.ixrozo.yysdkpackage.OnVolumeChangeEvent
import com.yy.mobile.RxBus
import io.reactivex.disposables.Disposable
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger

/**
 * The room's volume display: while the room lives, the media layer reports the speakers' volumes
 * (the others' and the user's own, see AudioVolumeModel beside it); the user's own capture volume
 * follows the mic state (startListenSelf on mic open, stopListenSelf on mic close). Each report
 * goes on to the room's plugin bus as the speaker's ShowVoiceEvent, which the compere mic page and
 * the fight and team-PK seats show as talking.
 */
class LovePluginAudioVolumeModel : ChannelModel() {

    private var volumes: Disposable? = null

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
        volumes?.dispose()
        volumes = RxBus.getDefault().register(OnVolumeChangeEvent::class.java)
            .subscribe { PluginEventPoster.postEvent(ShowVoiceEvent(it.uid, it.volume)) }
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
        volumes?.dispose()
        volumes = null
    }
}
