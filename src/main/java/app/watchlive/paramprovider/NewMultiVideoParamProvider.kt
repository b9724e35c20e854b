/*
 * Lays out six video seats as a 2-row by 3-column grid inside the video view rect reported by the
 * RoomVideoApi service, for the three new video types. The background matches the container and
 * has 8 dp corners. Seats are numbered row by row from 0 to 5, matching the six guest seats
 * NewMultiPartyBundleInterceptor sends. getParam returns null when the service or its rect is
 * missing.
 */
package app.watchlive.paramprovider

import android.graphics.Bitmap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomTagGroupType
import com.yy.mobile.plugin.fennero.core.room.api.RoomVideoApi
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.ImageLoader
import videoparam.VideoLayoutParam
import videoparam.VideoRectParam
import videoprovider.IVideoParamProvider

class NewMultiVideoParamProvider : IVideoParamProvider {

    companion object {
        private const val TAG = "NewMultiVideoParamProvider"
    }

    override fun getBgBitmap(param: VideoRectParam?): Bitmap? {
        LogInjectManager.info("Inject_NewMultiVideoParamProvider", "getBgBitmap", param)
        return super.getBgBitmap(param)
    }

    override fun getParam(): VideoLayoutParam? {
        LogInjectManager.info("Inject_NewMultiVideoParamProvider", "getParam")
        // 容器的参数
        val darts: RoomVideoApi = DartsApi.getDartsNullable(RoomVideoApi::class.java) ?: return null
        val containerViewRect = darts.videoViewRect ?: return null
        Logger.info(TAG, "getVideoViewRect: $containerViewRect")
        // 每一个widget的参数
        val halfW = containerViewRect.width() / 3
        val halfH = containerViewRect.height() / 2
        // 背景位置信息
        val bgParam = VideoRectParam(
            width = containerViewRect.width(),
            height = containerViewRect.height(),
            marginLeft = containerViewRect.left,
            marginTop = containerViewRect.top,
            index = 0,
            topLeftCornerRadius = ImageLoader.dp2px(8),
            topRightCornerRadius = ImageLoader.dp2px(8),
            bottomLeftCornerRadius = ImageLoader.dp2px(8),
            bottomRightCornerRadius = ImageLoader.dp2px(8),
        )
        // 视频位置信息
        val videoRect = arrayOfNulls<VideoRectParam>(6)
        var seat = 0
        for (row in 0 until 2) {
            for (col in 0 until 3) {
                // Example: a 900 x 600 container at (30, 200) gives 300 x 300 cells, and seat 4
                // (row 1, col 1) sits at left 330, top 500.
                videoRect[seat] = VideoRectParam(
                    width = halfW,
                    height = halfH,
                    marginLeft = col * (halfW) + bgParam.marginLeft,
                    marginTop = row * (halfH) + bgParam.marginTop,
                    index = seat
                )
                seat++
            }
        }

        // Every slot is filled above, so requireNoNulls only changes the array type.
        return VideoLayoutParam(
            videoRect = videoRect.requireNoNulls(),
            bgBitmap = getBgBitmap(bgParam),
            bgRect = bgParam
        )
    }

    override fun isHit(type: ZWRoomTagGroupType): Boolean {
        LogInjectManager.info("Inject_NewMultiVideoParamProvider", "isHit", type)
        return type == ZWRoomTagGroupType.LOVE_VIDEO_DATING_NEW || type == ZWRoomTagGroupType.LOVE_VIDEO_PK_NEW || type == ZWRoomTagGroupType.LOVE_VIDEO_FIGHT_NEW
    }

}
