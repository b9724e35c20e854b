/*
 * Builds the item that toggles the guest seat between publishing video with audio and publishing
 * without video. createAction returns null when the seat service is missing or does not support
 * no-video publishing. Otherwise it picks the title and icon from the current publish state. Its
 * click handler switches publishing and then calls onRefresh so the caller can rebuild the menu.
 */
package com.yy.love.newmulti.base.menu

import seat.GuestSeatApi as SeatService
import com.yy.dreamer.bottomsheet.OpenCloseClickAction
import com.duowan.cydemex.R
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.util.log.Logger

class CameraOptionFactory(
    private val position: Int,
    private val onRefresh: () -> Unit
) {
    /** 视频是否还在开播 */
    private fun isVideoPublishing(): Boolean {
        val seatService = DartsApi.getDartsNullable(SeatService::class.java)
        return seatService?.isVideoPublish() == true
    }

    /** 开摄像头或者关摄像头 */
    fun createAction(): OpenCloseClickAction? {
        val seatService = DartsApi.getDartsNullable(SeatService::class.java)
        // A missing service and an unsupported one both give false, so no item is offered.
        val isSupport: Boolean = seatService != null && seatService.isSupportNoVideoPublish()
        if (!isSupport) return null
        val iconRes: Int
        val title: String
        // The label names the action, so while video is publishing the item offers to close the
        // camera.
        if (isVideoPublishing()) {
            // 开播中
            iconRes = R.drawable.cydemex_moremenu_action_camera_open
            title = "关摄像头"
        } else {
            iconRes = R.drawable.cydemex_moremenu_action_camera_close
            title = "开摄像头"
        }

        return CameraOptAction(
            position, title, iconRes,
            onClick = fun() {
                Logger.debug("TAG", "CameraOptAction invoke")
                // The service is looked up again at click time. If the lookup returns null, the
                // switch is skipped, but onRefresh still runs.
                val service = DartsApi.getDartsNullable(SeatService::class.java)
                if (service != null) {
                    service.switchVideoAndAudioPublish()
                }
                onRefresh.invoke()
            }
        )
    }


}
