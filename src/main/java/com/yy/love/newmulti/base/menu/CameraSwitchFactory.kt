/*
 * Builds the camera switch item. Its icon depends on whether the seat service reports video
 * publishing, and a missing service counts as not publishing. The click handler calls the camera
 * control's onSwitchCamera and then onRefresh.
 */
package com.yy.love.newmulti.base.menu

import seat.GuestSeatApi as SeatService
import com.yy.dreamer.bottomsheet.OpenCloseClickAction
import com.yy.dreamer.plugin.liveanchorapi.LiveAnchorApi.CameraControl as BizApiHolder
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi

class CameraSwitchFactory(
    private val position: Int,
    private val onRefresh: () -> Unit
) {

    fun createAction(): OpenCloseClickAction {
        val seatService = DartsApi.getDartsNullable(SeatService::class.java)
        // The publish state is read once, when the item is built; onRefresh lets the caller
        // rebuild the item so the state is read again.
        val isVideoPublish: Boolean = seatService != null && seatService.isVideoPublish()
        val cameraSwitchIconId: Int
        cameraSwitchIconId = if (!isVideoPublish) {
            R.drawable.cydemex_moremenu_action_camera_switch_disable
        } else {
            R.drawable.cydemex_moremenu_action_camera_switch
        }
        // The item gets the same isVideoPublish value that chose the icon.
        return CameraSwitchAction(position, cameraSwitchIconId, isVideoPublish, onClick = fun() {
            BizApiHolder.onSwitchCamera()
            onRefresh.invoke()
        })
    }

}
