/*
 * Implements VideoLiveService by forwarding each call to a camera, mic, playback or live-start
 * back end. Many calls look up a component with DartsApi.getDartsNullable and return false, 0, an
 * empty string or null when none is registered. Chorus calls go to the MicModel singleton, and
 * others go to ServiceLocator, CoreServiceLocator, LiveAnchorApi.CameraControl or ElraRen.
 * Play-status listeners are wrapped into SDK listeners and kept in listenerMap, so a later remove
 * can unregister the same wrapper object. SDK play statuses become API statuses through
 * toApiPlayStatus.
 */
package com.duowan.cydemex.gamesdk

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.plugin.liveanchorapi.CameraConfig
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import com.yy.dreamer.plugin.liveanchorapi.FrontCameraApi
import com.yy.dreamer.plugin.liveanchorapi.PerformanceLevelApi
import com.yy.dreamer.plugin.liveanchorapi.LiveDataModel
import com.yy.dreamer.plugin.liveanchorapi.entity.PerformanceLevelWrapper
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.elraren.ElraRen
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusListener
import com.yy.mobile.sdkwrapper.flowmanagement.internal.common.CoreServiceLocator
import com.yy.mobile.util.log.Logger
import com.cydemex.gameapi.media.VideoPlayStatus
import com.cydemex.gameapi.service.VideoLiveService
import com.cydemex.mobile.channel.mic.MicModel
import io.reactivex.Observable
import app.camera.CameraAuthChecker
import app.camera.LiveCameraController
import app.mic.signal.MultiMicListChange
import app.compere.CompereSupportKt.supportsCompere
import app.host.LiveComponentHost
import app.live.LiveConfigChange
import app.live.GameVideoPlayStatusListener
import app.live.VideoPlayTarget
import app.video.VideoPlayStatusApi
import video.isPlayingVideo
import config.MultiLianmaiConfigProvider
import services.ServiceLocator
import gift.GiftBeanUtil
import livestart.LiveStartEntrance
import matchinfo.PositionInfo
import playinfo.PlayerInfo
import sdkwrapper.SdkWrapperTools

class DreamerMediaApi : VideoLiveService {

    override fun isCameraOpen(): Boolean {
        // Unlike the Darts lookups, this reads the config service directly and has no fallback
        // value.
        return ServiceLocator.getService(CameraConfig::class.java).isCameraOpen
    }

    override fun setVoiceChanger(voiceChanger: Int) {
        DartsApi.getDartsNullable(LiveCameraController::class.java)?.setVoiceChanger(voiceChanger)
    }

    override fun isMeInChorus(): Boolean {
        return MicModel.getInstance().isMeInChorus
    }

    override fun isUserInChorus(uid: Long): Boolean {
        return MicModel.getInstance().isUserInChorus(uid)
    }

    override fun isMeInChorusRelay(): Observable<MultiMicListChange> {
        // Each chorus relay emission is turned into a MultiMicListChange that carries the current
        // user's multi-mic state before and after the change.
        return MicModel.getInstance().getChorusRelay().map {
            MultiMicListChange(it.beforeMyMultiMicState, it.afterMyMultiMicState)
        }
    }

    override fun leaveChorus() {
        MicModel.getInstance().leaveChorus()
    }

    override fun isPublishVideoEnableVideo(): Boolean {
        return LiveAnchorApi.CameraControl.getBizApi()?.isVideoPublish() ?: false
    }

    override fun isSupportBeCompere(): Boolean {
        return supportsCompere()
    }

    //关联监听
    private val listenerMap = linkedMapOf<GameVideoPlayStatusListener, VideoPlayStatusListener>()

    override fun addVideoPlayStatusListener(listener: GameVideoPlayStatusListener) {
        // The wrapper turns PlayerInfo into a VideoPlayTarget holding only the uid, which is -1
        // when playerInfo is null, and converts the SDK status to the API status.
        listenerMap[listener] = object : VideoPlayStatusListener {
            override fun onPlayStatusChanged(playerInfo: PlayerInfo?, status: com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus?) {
                listener.onPlayStatusChanged(VideoPlayTarget().also {
                    it.uid = playerInfo?.uid ?: -1
                }, status.toApiPlayStatus())
            }
        }
        // Registers the wrapper that was just stored, so the map and the SDK hold the same object.
        listenerMap[listener]?.let {
            SdkWrapperTools.addVideoPlayStatusListener(it)
        }
    }

    override fun removeVideoPlayStatusListener(listener: GameVideoPlayStatusListener) {
        // A listener that was never added has no entry, so nothing happens; otherwise the wrapper
        // is unregistered and then dropped from the map.
        listenerMap[listener]?.let {
            SdkWrapperTools.removeVideoPlayStatusListener(it)
            listenerMap.remove(listener)
        }
    }

    override fun getVideoPlayStatus(uid: Long): VideoPlayStatus {
        // When no VideoPlayStatusApi is registered, null goes to toApiPlayStatus, and that
        // conversion decides the status returned.
        return (DartsApi.getDartsNullable(VideoPlayStatusApi::class.java)
            ?.getVideoPlayStatus(uid)).toApiPlayStatus()
    }

    override fun isPlayingVideo(uid: Long): Boolean {
        return uid.isPlayingVideo()
    }

    override fun changeToAnchorRole() {
        CoreServiceLocator.getInstance().switchToAnchorRole()
    }


    override fun configChange(changeConfig: LiveConfigChange) {
        // The LiveConfigChange is converted with toChannelPair before it reaches the live data
        // model.
        ServiceLocator.getService(LiveDataModel::class.java)
            .configChange(changeConfig.toChannelPair())
    }

    override fun onStopPreview() {
        DartsApi.getDartsNullable(LiveCameraController::class.java)?.onStopPreview()
    }

    override fun setPhonePerformanceLevel(level: Int) {
        // Only 0 and 1 get their own levels; any other value, such as 2, 5 or -1, maps to Level_2.
        val newLevel: PerformanceLevelWrapper = when (level) {
            0 -> PerformanceLevelWrapper.Level_0
            1 -> PerformanceLevelWrapper.Level_1
            else -> PerformanceLevelWrapper.Level_2
        }
        // the mapped level goes to the live anchor SDK's performance setting
        DartsApi.getDartsNullable(PerformanceLevelApi::class.java)?.setPhonePerformanceLevel(newLevel)
    }

    override fun getMFMultiUserLianmaiConfig(): String {
        // Returns an empty string when no config provider is registered.
        return DartsApi.getDartsNullable(MultiLianmaiConfigProvider::class.java)
            ?.getMFMultiUserLianmaiConfig() ?: ""
    }

    override fun startPublishVideo(isOpenMic: Boolean, isSetResolution: Boolean) {
        // Passes null as the third argument; the overload below also passes needThunder.
        LiveAnchorApi.CameraControl.startPublishVideo(isOpenMic, isSetResolution, null)
    }

    override fun isOpenMic(): Boolean {
        return DartsApi.getDartsNullable(LiveCameraController::class.java)?.isOpenMic ?: false
    }

    override fun stopForwardTargetChannelByAudio(posInfo: PositionInfo) {
        // The position's uid, sid and ssid are wrapped in GiftBeanUtil and passed with a fixed
        // second argument of 1.
        LiveAnchorApi.CameraControl.stopForwardTargetChannel(
            GiftBeanUtil(posInfo.uid, posInfo.sid, posInfo.ssid), 1
        )
    }

    override fun takeScreenShot(): Bitmap? {
        // Null either when no controller is registered or when the controller returns no bitmap.
        return DartsApi.getDartsNullable(LiveCameraController::class.java)?.takeScreenShot()
    }

    override fun requestRealNameVerifyStatus(anchorUid: Long) {
        DartsApi.getDartsNullable(LiveComponentHost::class.java)
            ?.requestRealNameVerifyStatus(anchorUid)
    }

    override fun startPublishVideo(isOpenMic: Boolean, isSetResolution: Boolean, needThunder: Boolean) {
        LiveAnchorApi.CameraControl.startPublishVideo(isOpenMic, isSetResolution, null, needThunder)
    }

    override fun canShowEntrance(): Boolean {
        return DartsApi.getDartsNullable(LiveStartEntrance::class.java)?.canShowEntrance() ?: false
    }

    override fun createStartLiveView(container: ViewGroup): View? {
        return DartsApi.getDartsNullable(LiveStartEntrance::class.java)
            ?.createStartLiveView(container)
    }

    override fun resetFrontCamera() {
        DartsApi.getDartsNullable(FrontCameraApi::class.java)?.resetFrontCamera()
    }

    override fun getCydeMexBeautyComponent(context: Context): Fragment? {
        // The context is only checked here and not passed on; a non-Activity context logs a
        // warning and yields null, as does a missing controller.
        return if (context is Activity) {
            DartsApi.getDartsNullable(LiveCameraController::class.java)
                ?.getCydeMexBeautyComponent()
        } else {
            Logger.warn("IMediaApi", "getCydeMexBeautyComponent context not activity")
            null
        }
    }

    override fun isMelveTecPluginActived(): Boolean {
        return DartsApi.getDartsNullable(LiveCameraController::class.java)
            ?.isMelveTecPluginActived() ?: false
    }

    override fun getMultiVideoViewMarginTop(): Int {
        // Defaults to a margin of 0 when no controller is registered.
        return DartsApi.getDartsNullable(LiveCameraController::class.java)
            ?.getMultiVideoViewMarginTop() ?: 0
    }

    override fun hasVideoStream(uid: Long): Boolean {
        // Answers from the ElraRen singleton rather than from a Darts component.
        return ElraRen.getInstance().hasVideoStream(uid)
    }

    override fun checkCameraAuth(): Boolean {
        // Reports no camera permission when no checker is registered.
        return DartsApi.getDartsNullable(CameraAuthChecker::class.java)?.checkCameraAuth() ?: false
    }

    override fun isThunderInited(): Boolean {
        return DartsApi.getDartsNullable(LiveCameraController::class.java)?.isThunderInited ?: false
    }

}
