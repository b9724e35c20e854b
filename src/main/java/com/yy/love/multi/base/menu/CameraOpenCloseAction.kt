/*
 * Builds the camera on/off menu entry from LovePluginLiveBusinessModel, treating isVideoPublish as
 * the camera being open. A click switches between video and audio publishing, then calls onRefresh
 * so the owner can rebuild the item with the flipped label.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ActionItem
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class CameraOpenCloseAction(private val position: Int, private val onRefresh: () -> Unit) {

    private fun isCameraOpen(): Boolean {
        LogInjectManager.info("Inject_CameraOpenCloseAction", "isCameraOpen")
        return LovePluginLiveBusinessModel.getInstance().isVideoPublish
    }

    fun createMenuItem(): ActionItem? {
        LogInjectManager.info("Inject_CameraOpenCloseAction", "onCreate")
        // A null result means the entry is left out, which happens whenever publishing without
        // video is not supported; callers must handle it.
        if (LovePluginLiveBusinessModel.getInstance().isSupportNoVideoPublish.not()) {
            return null
        }
        val icon: Int
        val name: String
        // The label names the action, not the state: with video published, the icon is the open
        // one and the text is 关摄像头.
        if (isCameraOpen()) {
            icon = R.drawable.cydemex_moremenu_action_camera_open
            name = "关摄像头"
        } else {
            icon = R.drawable.cydemex_moremenu_action_camera_close
            name = "开摄像头"
        }

        return CameraOptItem(position, name, icon) {
            LogInjectManager.info("Inject_CameraOpenCloseAction\$onCreate\$1", "invoke")
            Logger.debug("TAG", "CameraOptAction invoke")
            LovePluginLiveBusinessModel.getInstance().switchVideoAndAudioPublish()
            onRefresh()
        }
    }


}
