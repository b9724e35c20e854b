/*
 * Routes each LiveCameraController call to a service looked up from ServiceLocator at call time.
 * Camera, preview and screenshot calls go to CameraConfig, beauty calls go to BeautyApi, mic calls
 * go to AudioEngine, MicControlApi and AudioPublishApi, and session calls go to LiveSessionApi.
 * The class keeps no fields, so each answer reflects whatever the services hold at that moment.
 * Beauty setup, preview start, performance level and release first check isMelveTecPluginActived.
 * When that check is false, they only log a message and return. Every method first records its
 * name and arguments through LogInjectManager.
 */
package startlive.at

import header.LayoutConfig
import livecore.DreamerLiveCoreDelegate
import app.camera.LiveCameraController
import audio.AudioEngine
import services.ServiceLocator
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.lovebase.utils.ScreenUtil
import com.duowan.cydemex.R
import com.yy.core.room.bean.ChannelOpenMicType
import com.yy.dreamer.plugin.liveanchorapi.AudioPublishApi
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.yy.dreamer.plugin.liveanchorapi.BeautyApi
import com.yy.dreamer.plugin.liveanchorapi.LiveSessionApi
import com.yy.dreamer.plugin.liveanchorapi.MicControlApi
import com.yy.dreamer.plugin.liveanchorapi.VoiceChangerApi
import com.yy.dreamer.plugin.liveanchorapi.entity.PerformanceLevelWrapper
import com.yy.mobile.dreamer.baseapi.common.ThunderInitStatusManager
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.startlive.LoveVideoOrientation
import tv.athena.live.streamanagerchor.bean.PreviewParams
import tv.athena.live.streamanagerchor.bean.VideoOrientation
import tv.athena.live.streamanagerchor.bean.VideoState

/**
 * Has no state of its own, so any number of instances behave the same and need no setup or
 * teardown order.
 */
class StartLiveCoreImpl : LiveCameraController {
    /**
     * Answers from the ThunderInitStatusManager singleton, not from any plugin service, so it does
     * not depend on the plugin check.
     */
    override fun isThunderInited(): Boolean {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("isThunderInited"))
        return ThunderInitStatusManager.instance.isInited()
    }

    override fun initEffectService() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("initEffectService"))
    }

    /**
     * The activity and viewGroup are only logged and are not passed to BeautyApi. Because the
     * lookup uses a safe call, a missing BeautyApi is skipped without any log entry.
     */
    override fun initBeauty(activity: Activity, viewGroup: ViewGroup) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("initBeauty", activity, viewGroup))
        Logger.info("ZwStartLiveCoreImpl", "initBeauty")
        if (isMelveTecPluginActived()) {
            ServiceLocator.get(BeautyApi::class.java)?.initBeauty()
        } else {
            Logger.info("ZwStartLiveCoreImpl", "initBeauty dreamermobilelive plugin is not actived,please wait")
        }
    }


    /**
     * Returns null in two cases: the plugin is inactive, or BeautyApi is not registered. Callers
     * cannot tell these cases apart and must handle null.
     */
    override fun getCydeMexBeautyComponent(): Fragment? {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("getCydeMexBeautyComponent"))
        Logger.info("ZwStartLiveCoreImpl", "getCydeMexBeautyComponent")
        return if (isMelveTecPluginActived()) {
            ServiceLocator.get(BeautyApi::class.java)?.getCydeMexBeautyComponent()
        } else {
            Logger.info("ZwStartLiveCoreImpl", "getCydeMexBeautyComponent dreamermobilelive plugin is not actived,please wait")
            null
        }
    }

    /**
     * Goes through the same plugin check as initBeauty, so an uninit call while the plugin is
     * inactive leaves any beauty state untouched.
     */
    override fun unInitBeauty() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("unInitBeauty"))
        Logger.info("ZwStartLiveCoreImpl", "unInitBeauty")
        if (isMelveTecPluginActived()) {
            ServiceLocator.get(BeautyApi::class.java)?.unInitBeauty()
        } else {
            Logger.info("ZwStartLiveCoreImpl", "unInitBeauty dreamermobilelive plugin is not actived,please wait")
        }
    }

    override fun onHandleMelveTecPluginActiveState() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("onHandleMelveTecPluginActiveState"))
    }

    /**
     * Starts the camera preview on CameraConfig first and only then notifies LiveSessionApi, so
     * the session hears about the preview after it has begun.
     */
    override fun onStartPreview() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("onStartPreview"))
        Logger.info("ZwStartLiveCoreImpl", "onStartPreview")
        if (isMelveTecPluginActived()) {
            val previewParams = PreviewParams(
                    2,
                    3)
            Logger.infoFormat("ZwStartLiveCoreImpl", "startPreview: previewParams:%s", previewParams)
            ServiceLocator.get(CameraConfig::class.java).startPreview(previewParams)
            ServiceLocator.get(LiveSessionApi::class.java).onStartPreview()
        } else {
            Logger.info("ZwStartLiveCoreImpl", "onStartPreview dreamermobilelive plugin is not actived,please wait")
        }
    }

    /**
     * Has no plugin check. It stops the preview only when CameraConfig reports isPreviewing, so
     * calling it with no preview running does nothing.
     */
    override fun onStopPreview() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("onStopPreview"))
        Logger.info("ZwStartLiveCoreImpl", "onStopPreview")
        if (ServiceLocator.get(CameraConfig::class.java).isPreviewing) {
            ServiceLocator.get(CameraConfig::class.java).stopPreview()
        }
    }

    /**
     * Converts the integer level to a PerformanceLevelWrapper before forwarding it to
     * LiveSessionApi.
     */
    override fun setPhonePerformanceLevel(phoneLevel: Int) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("setPhonePerformanceLevel", phoneLevel))
        if (isMelveTecPluginActived()) {
            // Only 0, 1 and 2 have their own levels, and any other value falls back to Level_0.
            // For example, phoneLevel 7 or -1 both send Level_0.
            val performanceLevel = when (phoneLevel) {
                0 -> PerformanceLevelWrapper.Level_0
                1 -> PerformanceLevelWrapper.Level_1
                2 -> PerformanceLevelWrapper.Level_2
                else -> PerformanceLevelWrapper.Level_0
            }

            ServiceLocator.get(LiveSessionApi::class.java).setPhonePerformanceLevel(performanceLevel)
        } else {
            Logger.info("ZwStartLiveCoreImpl", "setPhonePerformanceLevel dreamermobilelive plugin is not actived,please wait")
        }
    }

    /**
     * Forwarded straight to CameraConfig with no plugin check, unlike the preview calls.
     */
    override fun setZOrderMediaOverlay(isOverlay: Boolean) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("setZOrderMediaOverlay", isOverlay))
        Logger.info("ZwStartLiveCoreImpl", "setZOrderMediaOverlay")
        ServiceLocator.get(CameraConfig::class.java).setZOrderMediaOverlay(isOverlay)
    }

    override fun setZOrderOnTop(isOnTop: Boolean) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("setZOrderOnTop", isOnTop))
        Logger.info("ZwStartLiveCoreImpl", "setZOrderOnTop")
        ServiceLocator.get(CameraConfig::class.java).setZOrderOnTop(isOnTop)
    }

    /**
     * The model number is forwarded unchanged, and no range is checked here.
     */
    override fun setVoiceChanger(randomVeoModelNum: Int) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("setVoiceChanger", randomVeoModelNum))
        Logger.info("ZwStartLiveCoreImpl", "setVoiceChanger randomVeoModelNum:$randomVeoModelNum")
        ServiceLocator.get(VoiceChangerApi::class.java).setVoiceChanger(randomVeoModelNum)
    }

    /**
     * The flag is passed to MicControlApi as the enable value for capture volume display.
     */
    override fun enableCaptureVolumeDisplay(isSpeaking: Boolean) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("enableCaptureVolumeDisplay", isSpeaking))
        Logger.info("ZwStartLiveCoreImpl", "enableCaptureVolumeDisplay enable:$isSpeaking")
        ServiceLocator.get(MicControlApi::class.java).enableCaptureVolumeDisplay(isSpeaking)
    }

    override fun enableMirror(isMirror: Boolean) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("enableMirror", isMirror))
        Logger.info("ZwStartLiveCoreImpl", "enableMirror")
        ServiceLocator.get(CameraConfig::class.java).enableMirror(isMirror)
    }

    /**
     * The app's orientation enum is converted to the stream SDK type before CameraConfig receives
     * it.
     */
    override fun setVideoCaptureOrientation(orientation: LoveVideoOrientation) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("setVideoCaptureOrientation", orientation))
        Logger.info("ZwStartLiveCoreImpl", "setVideoCaptureOrientation")
        ServiceLocator.get(CameraConfig::class.java).setVideoCaptureOrientation(transferVideoOrientation(orientation))
    }

    /**
     * The volume is forwarded unchanged to MicControlApi, and this method does no clamping.
     */
    override fun setMicVolume(volume: Int) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("setMicVolume", volume))
        ServiceLocator.get(MicControlApi::class.java).setMicVolume(volume)
    }


    /**
     * Sets the virtual mic volume to 100 before opening the mic publish. Each step looks up
     * AudioEngine again, and a missing engine makes that step a no-op. Closing goes through
     * AudioPublishApi rather than AudioEngine.
     */
    override fun openMicToAudio() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("openMicToAudio"))
        ServiceLocator.get(AudioEngine::class.java)?.setVirtualMicVolume(100)
        ServiceLocator.get(AudioEngine::class.java)?.openMicPublish(ChannelOpenMicType.LOVE)
    }

    override fun closeMicToAudio() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("closeMicToAudio"))
        ServiceLocator.get(AudioPublishApi::class.java).stopAudioPublish()
    }

    /**
     * Follows the same order as openMicToAudio: virtual volume 100 first, then the group publish,
     * with each lookup null-guarded.
     */
    override fun openMicToGroup() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("openMicToGroup"))
        ServiceLocator.get(AudioEngine::class.java)?.setVirtualMicVolume(100)
        ServiceLocator.get(AudioEngine::class.java)?.startPublishAudioToGroup(ChannelOpenMicType.LOVE)
    }

    /**
     * Stops the group publish through AudioPublishApi, which is a different service from the
     * AudioEngine used to start it.
     */
    override fun closeMicToGroup() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("closeMicToGroup"))
        ServiceLocator.get(AudioPublishApi::class.java).stopPublishAudioToGroup()
    }


    /**
     * Releases the session only while the plugin is active. It does not stop the preview, so that
     * has to be done separately through onStopPreview.
     */
    override fun onRelease() {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("onRelease"))
        Logger.info("ZwStartLiveCoreImpl", "onRelease")
        if (isMelveTecPluginActived()) {
            ServiceLocator.get(LiveSessionApi::class.java).release()
        }
    }

    /**
     * Reads the current camera facing from CameraConfig on each call.
     */
    override fun isFrontCamera(): Boolean {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("isFrontCamera"))
        return ServiceLocator.get(CameraConfig::class.java).isFrontCamera
    }

    override fun switchFrontCamera(isFrontCamera: Boolean) {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("switchFrontCamera", isFrontCamera))
        ServiceLocator.get(CameraConfig::class.java).switchFrontCamera(isFrontCamera)
    }

    /**
     * The bitmap comes straight from CameraConfig. A null result is passed through unchanged.
     */
    override fun takeScreenShot(): Bitmap? {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("takeScreenShot"))
        Logger.info("ZwStartLiveCoreImpl", "takeScreenShot")
        return ServiceLocator.get(CameraConfig::class.java).takeScreenShot()
    }

    /**
     * True only when the AudioPublishApi video state equals VideoState.Publishing. Any other state
     * counts as not living.
     */
    override fun isLiving(): Boolean {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("isLiving"))
        Logger.info("ZwStartLiveCoreImpl", "isLiving")
        val isLiving = ServiceLocator.get(AudioPublishApi::class.java).videoState == VideoState.Publishing
        Logger.info("StartLiveImpl", "isLiving:")
        return isLiving
    }

    override fun isCameraOpen(): Boolean {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("isCameraOpen"))
        return ServiceLocator.get(CameraConfig::class.java).isCameraOpen
    }

    /**
     * Falls back to false when AudioEngine is not registered, so a missing engine reads as a
     * closed mic.
     */
    override fun isOpenMic(): Boolean {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("isOpenMic"))
        return ServiceLocator.get(AudioEngine::class.java)?.isOpenMic ?: false
    }

    /**
     * Adds the header height, the status bar height and the extra top margin, with toInt dropping
     * any fraction of the margin. For example, 120 + 60 + 12.9 gives 192.
     */
    override fun getMultiVideoViewMarginTop(): Int {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("getMultiVideoViewMarginTop"))
        return DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer) + ScreenUtil.getStatusBarHeight() + LayoutConfig.HeaderMetrics.getExtraTopMargin().toInt()
    }

    /**
     * Reads isPluginActive from DreamerLiveCoreDelegate on every call, so a plugin that becomes
     * active later is seen on the next gated call without any re-registration.
     */
    override fun isMelveTecPluginActived(): Boolean {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("isMelveTecPluginActived"))
        return ServiceLocator.get(DreamerLiveCoreDelegate::class.java).isPluginActive
    }


    /**
     * Maps the start-live orientation to the stream SDK's orientation.
     */
    private fun transferVideoOrientation(videoOrientation: LoveVideoOrientation): VideoOrientation {
        LogInjectManager.info("Inject_ZwStartLiveCoreImpl", arrayOf<Any?>("transferVideoOrientation", videoOrientation))
        // The when expression has no else branch, so it compiles only while LoveVideoOrientation
        // has exactly these two cases. Adding a case makes this mapping fail to compile until a
        // branch is added for it.
        return when (videoOrientation) {
            LoveVideoOrientation.Portrait -> VideoOrientation.Portrait
            LoveVideoOrientation.Landscape -> VideoOrientation.Landscape
        }
    }
}
