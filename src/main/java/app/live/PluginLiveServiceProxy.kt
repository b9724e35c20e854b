/*
 * Exposes the media API to outside callers through the VideoLiveService interface as a singleton
 * object. Every member forwards its arguments to the matching member of GameApi.mediaApi and
 * returns that result unchanged, with no caching, checks or threading of its own. Behavior on
 * null, failure or repeated calls is therefore whatever mediaApi does. Properties such as
 * isOpenMic and isCameraOpen are read afresh on each call.
 */
package app.live

import app.gameapi.GameApi
import matchinfo.PositionInfo

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cydemex.gameapi.service.VideoLiveService

import io.reactivex.Observable

/**
 * 给外面使用的视频服务代理
 */
object PluginLiveServiceProxy : VideoLiveService {

    override fun changeToAnchorRole() {
        GameApi.mediaApi.changeToAnchorRole()
    }

    /**
     * Read from mediaApi on every call, so the value follows its current layout.
     */
    override fun getMultiVideoViewMarginTop(): Int {
        return GameApi.mediaApi.multiVideoViewMarginTop
    }

    /**
     * Pairs with removeVideoPlayStatusListener; both pass the listener straight to mediaApi.
     */
    override fun addVideoPlayStatusListener(listener: GameVideoPlayStatusListener) {
        GameApi.mediaApi.addVideoPlayStatusListener(listener)
    }

    override fun removeVideoPlayStatusListener(listener: GameVideoPlayStatusListener) {
        GameApi.mediaApi.removeVideoPlayStatusListener(listener)
    }

    override fun createStartLiveView(parent: ViewGroup): View? {
        return GameApi.mediaApi.createStartLiveView(parent)
    }

    override fun isOpenMic(): Boolean {
        return GameApi.mediaApi.isOpenMic
    }

    override fun hasVideoStream(uid: Long): Boolean {
        return GameApi.mediaApi.hasVideoStream(uid)

    }

    /**
     * The LiveConfigChange, including its applyImmediately flag, is handed over exactly as the
     * caller built it.
     */
    override fun configChange(changeConfig: LiveConfigChange) {
        GameApi.mediaApi.configChange(changeConfig)

    }

    override fun isCameraOpen(): Boolean {
        return GameApi.mediaApi.isCameraOpen
    }

    override fun requestRealNameVerifyStatus(uid: Long) {
        GameApi.mediaApi.requestRealNameVerifyStatus(uid)
    }

    override fun isSupportBeCompere(): Boolean {
        return GameApi.mediaApi.isSupportBeCompere
    }

    /**
     * The return type is inferred from mediaApi, so changing that method's type also changes the
     * type of this override.
     */
    override fun getVideoPlayStatus(uid: Long) = GameApi.mediaApi.getVideoPlayStatus(uid)

    override fun getCydeMexBeautyComponent(context: Context): Fragment? {
        return GameApi.mediaApi.getCydeMexBeautyComponent(context)
    }

    override fun stopForwardTargetChannelByAudio(posInfo: PositionInfo) {
        GameApi.mediaApi.stopForwardTargetChannelByAudio(posInfo)
    }

    override fun checkCameraAuth(): Boolean {
        return GameApi.mediaApi.checkCameraAuth()
    }

    override fun isUserInChorus(uid: Long): Boolean {
        return GameApi.mediaApi.isUserInChorus(uid)
    }

    override fun leaveChorus() {
        GameApi.mediaApi.leaveChorus()
    }

    override fun canShowEntrance(): Boolean {
        return GameApi.mediaApi.canShowEntrance()
    }

    override fun isPlayingVideo(uid: Long): Boolean {
        return GameApi.mediaApi.isPlayingVideo(uid)

    }

    override fun onStopPreview() {
        GameApi.mediaApi.onStopPreview()
    }

    override fun setVoiceChanger(type: Int) {
        GameApi.mediaApi.setVoiceChanger(type)
    }

    override fun startPublishVideo(isAudio: Boolean, isVideo: Boolean) {
        GameApi.mediaApi.startPublishVideo(isAudio, isVideo)
    }

    /**
     * This overload adds isScreen and goes to mediaApi's three-argument form. The overload above
     * goes to its two-argument form.
     */
    override fun startPublishVideo(isAudio: Boolean, isVideo: Boolean, isScreen: Boolean) {
        GameApi.mediaApi.startPublishVideo(isAudio, isVideo, isScreen)
    }

    override fun isPublishVideoEnableVideo(): Boolean {
        return GameApi.mediaApi.isPublishVideoEnableVideo
    }

    override fun isMeInChorus(): Boolean {
        return GameApi.mediaApi.isMeInChorus
    }

    /**
     * The media api's chorus list changes, passed through unchanged.
     */
    override fun isMeInChorusRelay(): Observable<app.mic.signal.MultiMicListChange> {
        return GameApi.mediaApi.isMeInChorusRelay
    }

    override fun setPhonePerformanceLevel(level: Int) {
        GameApi.mediaApi.setPhonePerformanceLevel(level)
    }

    /**
     * 获取多人连麦配置（目前是mf的）
     */
    override fun getMFMultiUserLianmaiConfig() = GameApi.mediaApi.getMFMultiUserLianmaiConfig()

    override fun isMelveTecPluginActived(): Boolean {
        return GameApi.mediaApi.isMelveTecPluginActived
    }

    override fun isThunderInited(): Boolean {
        return GameApi.mediaApi.isThunderInited()
    }

    override fun resetFrontCamera() {
        GameApi.mediaApi.resetFrontCamera()
    }

    /**
     * The declared type allows null, so callers must handle the case where no bitmap is returned.
     */
    override fun takeScreenShot(): Bitmap? {
        return GameApi.mediaApi.takeScreenShot()
    }

}
