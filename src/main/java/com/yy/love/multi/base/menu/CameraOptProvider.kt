/*
 * Builds the camera on/off menu entry. It returns null when the live API reports no support for
 * publishing without video, so callers must handle a missing item. Otherwise the label and icon
 * follow the publishing state at creation time. A click calls switchVideoAndAudioPublish and then
 * onRefresh.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.OpenCloseClickAction
import com.duowan.cydemex.R
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class CameraOptProvider(private val position: Int, private val onRefresh: () -> Unit) {

    private fun isVideoPublish2(): Boolean {
        return LovePluginLiveBusinessModel.getLiveApi().isVideoPublish
    }

    fun createCameraItem(): OpenCloseClickAction? {
        if (!LovePluginLiveBusinessModel.getLiveApi().isSupportNoVideoPublish) {
            // 不支持无摄像头模式 则不显示摄像头开关
            return null
        }

        // Read once, so the item keeps this label and icon. For example, while publishing it shows
        // the open icon with 关摄像头 even after the click has switched publishing.
        val isVideoPublish = isVideoPublish2()
        val icon = if (isVideoPublish) { R.drawable.cydemex_moremenu_action_camera_open } else { R.drawable.cydemex_moremenu_action_camera_close }
        val text = if (isVideoPublish) { "关摄像头" } else { "开摄像头" }
        val cameraItem = CameraOptAction(position, text, icon) {
            Logger.debug("TAG", "CameraOptAction invoke")
            LovePluginLiveBusinessModel.getLiveApi().switchVideoAndAudioPublish()
            onRefresh.invoke()
        }
        return cameraItem
    }


}
