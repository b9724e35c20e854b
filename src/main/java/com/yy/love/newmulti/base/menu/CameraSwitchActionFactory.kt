/*
 * Builds the camera switch entry, which is enabled only while the guest seat service reports video
 * publishing. The state is captured when the item is built, so the item must be rebuilt to show
 * later changes.
 */
package com.yy.love.newmulti.base.menu

import seat.GuestSeatApi
import com.yy.dreamer.bottomsheet.ActionItem
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi

class CameraSwitchActionFactory(private val menuId: Int, private val onRefresh: () -> Unit) {

    fun createMenuItem(): ActionItem {
        LogInjectManager.info("Inject_CameraPreviewSwitchAction", arrayOf<Any?>("onCreate"))
        val guestSeatApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        val enableSwitch = (guestSeatApi != null && guestSeatApi.isVideoPublish)
        // For example, a null service gives the disabled icon and an item whose click does
        // nothing.
        val iconRes = if (!enableSwitch) {
            R.drawable.cydemex_moremenu_action_camera_switch_disable
        } else {
            R.drawable.cydemex_moremenu_action_camera_switch
        }
        return CameraSwitchAction(menuId, iconRes, enableSwitch) {
            LogInjectManager.info("Inject_CameraPreviewSwitchAction\$onCreate\$1", arrayOf<Any?>("invoke"))

            LiveAnchorApi.CameraControl.onSwitchCamera()
            // onRefresh runs after the switch so the owner can rebuild items that depend on the
            // camera, such as the mirror entry.
            onRefresh()
        }
    }


}
