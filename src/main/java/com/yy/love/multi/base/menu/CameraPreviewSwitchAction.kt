/*
 * Builds the camera-switch menu entry; its icon and its enabled state both follow isVideoPublish
 * at the moment the entry is built.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.ActionItem
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class CameraPreviewSwitchAction(private val position: Int, private val onRefresh: () -> Unit) {

    fun createMenuItem(): ActionItem {
        LogInjectManager.info("Inject_CameraPreviewSwitchAction", "onCreate")
        val isVideoPublish = LovePluginLiveBusinessModel.getInstance().isVideoPublish
        val iconRes = if (isVideoPublish.not()) {
            R.drawable.cydemex_moremenu_action_camera_switch_disable
        } else {
            R.drawable.cydemex_moremenu_action_camera_switch
        }

        // isVideoPublish is passed as the item's enabled flag, so with no video the item shows the
        // disable icon and ignores clicks. Otherwise a click switches the camera through
        // LiveAnchorApi and calls onRefresh.
        return CameraSwitchItem(position, iconRes, isVideoPublish) {
            LogInjectManager.info("Inject_CameraPreviewSwitchAction\$onCreate\$1", "invoke")
            LiveAnchorApi.CameraControl.onSwitchCamera()
            onRefresh()
        }
    }

}
