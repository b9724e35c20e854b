/*
 * Builds the camera on/off entry only when the guest seat service exists and supports taking the
 * seat without video; otherwise createMenuItem returns null. The label and icon reflect whether
 * video is publishing when the item is built. A click toggles video and audio publishing and then
 * calls onRefresh so the owner can rebuild the item with the new label.
 */
package com.yy.love.newmulti.base.menu

import seat.GuestSeatApi
import com.yy.dreamer.bottomsheet.ActionItem
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.log.Logger

class CameraOpenCloseAction(private val menuId: Int, private val onRefresh: () -> Unit) {

    private fun isCameraOpen(): Boolean {
        LogInjectManager.info("Inject_CameraOpenCloseAction", arrayOf<Any?>("isCameraOpen"))

        val guestSeatApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        return guestSeatApi != null && guestSeatApi.isVideoPublish
    }

    fun createMenuItem(): ActionItem? {
        LogInjectManager.info("Inject_CameraOpenCloseAction", arrayOf<Any?>("onCreate"))


        val guestSeatApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)

        //是不是可以没摄像头上麦
        if (guestSeatApi == null || !guestSeatApi.isSupportNoVideoPublish) {
            return null
        }

        //开摄像头过功能，需要显示“关摄像头”
        val (iconRes, name) = if (isCameraOpen()) {
            R.drawable.cydemex_moremenu_action_camera_open to "关摄像头"
        } else {
            R.drawable.cydemex_moremenu_action_camera_close to "开摄像头"
        }
        return CameraOptAction(menuId, name, iconRes) {
            LogInjectManager.info("Inject_CameraOpenCloseAction\$onCreate\$1", arrayOf<Any?>("invoke"))

            Logger.debug("TAG", "CameraOptAction invoke")
            // The service is looked up again when the click happens. If it is gone, the toggle is
            // skipped but onRefresh still runs.
            DartsApi.getDartsNullable(GuestSeatApi::class.java)?.switchVideoAndAudioPublish()
            onRefresh()
        }
    }


}
