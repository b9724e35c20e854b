/*
 * Lays out six equal video seats in a 3 by 2 grid inside the video view rectangle reported by
 * ChannelSessionApi. It serves three display types. getParam reads the rectangle and uses it as
 * the background seat, with all four corners rounded at 8dp. It then fills the grid row by row and
 * returns null if the API or the rectangle is missing. A background bitmap is requested only when
 * the background seat has a positive bgResId.
 */
package video.params

import android.graphics.Bitmap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.DimensionHelper
import video.model.ParamResult
import video.model.VideoSeat
import video.provider.ParamProvider
import kotlin.math.roundToInt

class NewMultiParamProvider : ParamProvider {

    override fun getParam(): ParamResult? {
        LogInjectManager.info("Inject_NewMultiVideoParamProvider", arrayOf("getParam"))
        val channelSessionApi = DartsApi.getDartsNullable(ChannelSessionApi::class.java)
        channelSessionApi?.let {
            it.videoViewRect?.let { vrect ->
                Logger.info("NewMultiVideoParamProvider", "getVideoViewRect: $vrect")
                // Each cell is rounded separately: a 1000 by 601 rect gives cells of 333 by 301,
                // so the grid spans 999 by 602 and can differ from the rect by a pixel.
                val sw = (vrect.width() / 3F).roundToInt()
                val sh = (vrect.height() / 2f).roundToInt()

                val bgSeat = VideoSeat(vrect.width(), vrect.height(), vrect.left, vrect.top, 0, DimensionHelper.dpToPx(8), DimensionHelper.dpToPx(8), DimensionHelper.dpToPx(8), DimensionHelper.dpToPx(8))

                // 3 x 2 grid, only the outer corners of the grid are rounded
                val seats = arrayOfNulls<VideoSeat>(6)
                // Seat numbers run row-major, so the top row gets 0 to 2 and the bottom row 3 to
                // 5.
                var counter = 0
                for (row in 0..1) {
                    for (col in 0..2) {
                        // A 1080 by 720 rect at (0, 200) gives 360 by 360 cells, and seat 4 (row
                        // 1, col 1) lands at (360, 560).
                        val seat = VideoSeat(sw, sh, col * sw + bgSeat.x, row * sh + bgSeat.y, counter)
                        seats[counter] = seat
                        if (row == 0 && col == 0) seat.setTopLeftRadius(DimensionHelper.dpToPx(8))
                        if (row == 0 && col == 2) seat.setTopRightRadius(DimensionHelper.dpToPx(8))
                        if (row == 1 && col == 0) seat.setBottomLeftRadius(DimensionHelper.dpToPx(8))
                        if (row == 1 && col == 2) seat.setBottomRightRadius(DimensionHelper.dpToPx(8))
                        counter++
                    }
                }

                // The loops fill all six slots, so requireNoNulls does not throw here.
                return ParamResult(seats.requireNoNulls(), if (bgSeat.bgResId > 0) getBgBitmap(bgSeat) else null, bgSeat)
            }
        }
        // Reached when the API is not registered or has no video view rect yet.
        return null
    }

    override fun getBgBitmap(bgSeat: VideoSeat?): Bitmap? {
        LogInjectManager.info("Inject_NewMultiVideoParamProvider", arrayOf("getBgBitmap", bgSeat))
        return super.getBgBitmap(bgSeat)
    }

    override fun isHit(type: RoomDisplayType): Boolean {
        LogInjectManager.info("Inject_NewMultiVideoParamProvider", arrayOf("isHit", type))
        // Returns true only for the three new dating, PK and fight display types.
        return type == RoomDisplayType.LOVE_VIDEO_DATING_NEW || type == RoomDisplayType.LOVE_VIDEO_PK_NEW || type == RoomDisplayType.LOVE_VIDEO_FIGHT_NEW
    }

    companion object
}
