/*
 * Stores a video-publish flag in PluginPrefs under is_sylevel_video_publish, defaulting to true,
 * and mirrors each switch into an observable in-memory mode. The two query methods read the
 * preference and never read mode. The switch methods write the preference first and then assign
 * mode. The observer on mode restarts publishing while the user holds a seat and always posts a
 * FlagPair of the old and new values.
 */
package com.biz.love.multiplayer.sylevel.model

import app.live.PluginLiveServiceProxy
import app.log.Log2
import app.message.FlagPair
import app.plugin.event.PluginEventPoster
import com.cydemex.mobile.util.PluginPrefs
import kotlin.properties.Delegates

/**
 * desc   : 视频派对的视频发布开关，状态保存在本地配置中
 */
class SyleVelVideoPublishSwitcher {


    /** 视频模式；变化后，在麦位上时更新推流状态，并发送变化事件
     */
    private var mode: Boolean by Delegates.observable(true) { _, old, new ->
        val isMeInSeat = SyleVelLiveBusinessModel.getInstance().hasMyPosition()
        // The observer runs on every assignment, even when the value does not change. Switching to
        // the current mode therefore still republishes and posts an event. Because mode always
        // starts at true, a first switchVideoPublish posts FlagPair(true, true).
        val isOpenMic = PluginLiveServiceProxy.isOpenMic()
        Log2.d("SyleVelVideoPublishSwitcher", "video mode change to new:${new} old:${old} isMeInSeat:${isMeInSeat}, isMicOpened:${isOpenMic}")
        if (isMeInSeat) {
            PluginLiveServiceProxy.startPublishVideo(new, isOpenMic, new)
        }

        // 通知变化
        PluginEventPoster.postEvent(FlagPair(old, new))
    }

    /**
     * 是否为无视频模式
     */
    fun isNoVideoPublish(): Boolean {
        val isVideoPublish = !PluginPrefs.getBoolean("is_sylevel_video_publish", true)
        Log2.d("SyleVelVideoPublishSwitcher", "isNoVideoPublish ${isVideoPublish}")
        return isVideoPublish
    }

    /**
     * 是否为视频模式
     */
    fun isVideoPublish(): Boolean {
        val isVideoPublish = PluginPrefs.getBoolean("is_sylevel_video_publish", true)
        Log2.d("SyleVelVideoPublishSwitcher", "isVideoPublish ${isVideoPublish}")
        return isVideoPublish
    }

    /**
     * 切换为无视频模式
     */
    fun switchNoVideoPublish() {
        Log2.d("SyleVelVideoPublishSwitcher", "switchNoVideoPublish")
        PluginPrefs.putBoolean("is_sylevel_video_publish", false)
        mode = false
    }

    /**
     * 切换为视频模式
     */
    fun switchVideoPublish() {
        Log2.d("SyleVelVideoPublishSwitcher", "switchVideoPublish")
        PluginPrefs.putBoolean("is_sylevel_video_publish", true)
        mode = true
    }

    /**
     * 在视频模式与无视频模式之间切换
     */
    fun triggerSwitch() {
        Log2.d("SyleVelVideoPublishSwitcher", "triggerSwitch")
        // The choice is made from the stored preference, not from mode. For example, with no value
        // stored, the default true leads to switchNoVideoPublish.
        if (isVideoPublish()) {
            switchNoVideoPublish()
        } else {
            switchVideoPublish()
        }
    }

    companion object

}
