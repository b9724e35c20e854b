/*
 * Implements LivePublisher by forwarding each call to an AudioPublishApi or a CameraConfig,
 * logging the call first. The service is looked up from ServiceLocator anew on every call and is
 * not cached. The audio and video publish states from the stream library are translated into the
 * Love state enums. Audio and video start calls add the current app id, read from the YLKEngine
 * singleton at call time.
 */
package app.live.publish

import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.cydemex.mobile.flowmanagement.LoveAudioState
import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState
import services.ServiceLocator
import tv.athena.live.api.stream.param.ForwardStreamParam
import tv.athena.live.api.stream.param.PublishStreamParam
import tv.athena.live.streamanagerchor.bean.AudioState
import tv.athena.live.streamanagerchor.bean.VideoState
import tv.athena.live.streambase.YLKEngine

class PublishStreamApiImpl : LivePublisher {

    /**
     * Pending and Publishing map to the same-named Love states. Null and every other AudioState
     * become Idle.
     */
    private fun toLoveAudioState(state: AudioState?): LoveAudioState {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("transferAudioState",state))
        return when (state) {
            AudioState.Pending -> LoveAudioState.Pending
            AudioState.Publishing -> LoveAudioState.Publishing
            else -> LoveAudioState.Idle
        }
    }


    /**
     * Mirrors toLoveAudioState: Pending and Publishing keep their names, while null and every
     * other VideoState become Idle.
     */
    private fun toLoveVideoState(state: VideoState?): LoveVideoState {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("transferVideoState",state))
        return when (state) {
            VideoState.Pending -> LoveVideoState.Pending
            VideoState.Publishing -> LoveVideoState.Publishing
            else -> LoveVideoState.Idle
        }
    }


    /**
     * The handler object is passed through unchanged; removePublisherEventHandler forwards the
     * same way.
     */
    override fun addPublisherEventHandler(handler: LovePublisherEventHandler) {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("addPublisherEventHandler",handler))
        ServiceLocator.get(AudioPublishApi::class.java).addPublisherEventHandler(handler)
    }

    override fun getAudioState(): LoveAudioState {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("getAudioState"))
        // Reads the library's current audio state on each call and maps it, so the result is never
        // cached here.
        return toLoveAudioState(ServiceLocator.get(AudioPublishApi::class.java).audioState)
    }

    override fun getVideoState(): LoveVideoState {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("getVideoState"))
        return toLoveVideoState(ServiceLocator.get(AudioPublishApi::class.java).videoState)
    }

    /**
     * Returns CameraConfig's videoView directly; each call repeats the lookup.
     */
    override fun getVideoView(): View {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("getVideoView"))
        return ServiceLocator.get(CameraConfig::class.java).videoView
    }

    override fun isCameraOpen(): Boolean {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("isCameraOpen"))
        return ServiceLocator.get(CameraConfig::class.java).isCameraOpen
    }

    override fun removePublisherEventHandler(handler: LovePublisherEventHandler) {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("removePublisherEventHandler",handler))
        ServiceLocator.get(AudioPublishApi::class.java).removePublisherEventHandler(handler)
    }

    override fun startAudioPublish(startPublish: Boolean) {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("startAudioPublish",startPublish))
        // The startPublish flag is forwarded together with the app id current at this moment.
        ServiceLocator.get(AudioPublishApi::class.java).startAudioPublish(YLKEngine.getInstance().curAppId,startPublish)
    }

    /**
     * The forward parameters go through unchanged; stopAllForwardChannels undoes them all at once.
     */
    override fun startForwardChannels(param: ForwardStreamParam) {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("startForwardChannels",param))
        ServiceLocator.get(AudioPublishApi::class.java).startForwardChannels(param)
    }

    override fun startVideoPublish(param: PublishStreamParam) {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("startVideoPublish",param))
        // As in startAudioPublish, the current app id is prepended to the caller's stream
        // parameters.
        ServiceLocator.get(AudioPublishApi::class.java).startVideoPublish(YLKEngine.getInstance().curAppId,param)
    }

    override fun stopAllForwardChannels() {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("stopAllForwardChannels"))
        ServiceLocator.get(AudioPublishApi::class.java).stopAllForwardChannels()
    }

    override fun stopAudioPublish() {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("stopAudioPublish"))
        ServiceLocator.get(AudioPublishApi::class.java).stopAudioPublish()
    }

    override fun stopVideoPublish() {
        LogInjectManager.info("Inject_ZWLovePublishStreamApiImpl",arrayOf("stopVideoPublish"))
        ServiceLocator.get(AudioPublishApi::class.java).stopVideoPublish()
    }
}
