/*
 * Lays out three video seats inside the video view rectangle reported by ChannelSessionApi: one
 * centred seat on top and two half-width seats side by side below it. Seat sizes come from two
 * float ratios read from string resources. The background seat covers the whole rectangle with
 * rounded bottom corners. getParam returns null when the API or the rectangle is missing, and
 * requests a background bitmap only for a positive bgResId.
 */
package video.params

import android.graphics.Bitmap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.common.util.AppContext
import com.yy.mobile.plugin.fennero.core.room.api.ChannelSessionApi
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.KtExtentionsUtil.Companion.dp
import video.model.ParamResult
import video.model.VideoSeat
import video.provider.ParamProvider
import kotlin.math.roundToInt

class ThreePeopleParamProvider : ParamProvider {

    override fun getParam(): ParamResult? {
        LogInjectManager.info("Inject_ThreePeopleVideoParamProvider", arrayOf("getParam"))
        val channelSessionApi = DartsApi.getDartsNullable(ChannelSessionApi::class.java)
        channelSessionApi?.let {
            it.videoViewRect?.let { vrect ->
                Logger.info("ThreePeopleVideoParamProvider", "getVideoViewRect: $vrect")
                // Only the bottom corners are rounded here, and the top seat's rounded top corners
                // supply the rest.
                val bgSeat = VideoSeat(
                        vrect.width(), vrect.height(),
                        vrect.left, vrect.top, 0,
                        bottomRight = 12.dp, bottomLeft = 12.dp)
                val seats = arrayOfNulls<VideoSeat>(3)

                // compere width ratio and seat aspect ratio
                val ar = AppContext.getInstance().appContext.resources.getString(1057226810).toFloat()
                val arSeat = AppContext.getInstance().appContext.resources.getString(1057226811).toFloat()

                // With a 1080px rect, a width ratio of 0.5 and an aspect of 0.75, the top seat is
                // 540 wide and 720 tall.
                val width = (vrect.width() * ar).roundToInt()
                val height = (width / arSeat).roundToInt()
                seats[0] = VideoSeat(
                        width, height,
                        (bgSeat.x + (vrect.width() - width) / 2f).roundToInt(), bgSeat.y + 0, 0,
                        topLeft = 12.dp, topRight = 12.dp)

                // The lower seats each take half the rect width and use the same aspect ratio, so
                // a 1080px rect gives 540 by 720.
                val w = (vrect.width() / 2f).roundToInt()
                val h = (w / arSeat).roundToInt()
                seats[1] = VideoSeat(
                        w, h,
                        bgSeat.x + 0, bgSeat.y + height, 1,
                        topLeft = 12.dp, bottomLeft = 12.dp)

                seats[2] = VideoSeat(
                        w, h,
                        w + bgSeat.x, bgSeat.y + height, 2,
                        topRight = 12.dp, bottomRight = 12.dp)

                // All three slots are assigned above, so requireNoNulls does not throw.
                return ParamResult(seats.requireNoNulls(), if (bgSeat.bgResId > 0) getBgBitmap(bgSeat) else null, bgSeat)
            }
        }
        return null
    }

    override fun getBgBitmap(bgSeat: VideoSeat?): Bitmap? {
        LogInjectManager.info("Inject_ThreePeopleVideoParamProvider", arrayOf("getBgBitmap", bgSeat))
        return super.getBgBitmap(bgSeat)
    }

    override fun isHit(type: RoomDisplayType): Boolean {
        LogInjectManager.info("Inject_ThreePeopleVideoParamProvider", arrayOf("isHit", type))
        return type == RoomDisplayType.LOVE_VIDEO_THREE_PEOPLE
    }

    companion object {

    }
}
