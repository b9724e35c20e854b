/*
 * Builds the camera-switch entry from the current publishing state. While video is published it
 * has the normal icon and is clickable. Otherwise it has the disabled icon and ignores clicks. An
 * enabled click calls onSwitchCamera on BizApiHolder.api and then onRefresh.
 */
package com.yy.love.multi.base.menu

import com.yy.dreamer.bottomsheet.OpenCloseClickAction
import cameraapi.BizApiHolder
import com.duowan.cydemex.R
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

class CameraSwitchProvider(private val position: Int, private val onRefresh: () -> Unit) {
    fun createSwitchItem(): OpenCloseClickAction {
        val isVideoPublish = LovePluginLiveBusinessModel.getLiveApi().isVideoPublish
        val enabledRes = R.drawable.cydemex_moremenu_action_camera_switch
        val disabledRes = R.drawable.cydemex_moremenu_action_camera_switch_disable
        var cameraSwitchItem = CameraSwitchAction(position, if (isVideoPublish) enabledRes else disabledRes, isVideoPublish) {
            BizApiHolder.api.onSwitchCamera()
            onRefresh.invoke()
        }
        return cameraSwitchItem
    }
}
