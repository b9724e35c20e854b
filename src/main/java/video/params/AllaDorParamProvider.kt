/*
 * Builds a 16:9 video layout for the LOVE_CHANNEL_FIGHT display type, inset by a side margin and
 * split into left and right halves. getParam measures the screen and the header, places a
 * background seat with rounded top corners, fits both seats inside it, then asks getBgBitmap for
 * the background; isHit picks the display type.
 */
package video.params

import android.graphics.Bitmap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.peiwan.util.DimensionHelper
import layout.HeaderMetrics
import video.model.ParamResult
import video.model.VideoSeat
import video.provider.ParamProvider

class AllaDorParamProvider : ParamProvider {

    /**
     * Side inset in pixels, read once per instance. It is taken off both sides of the screen width
     * and reused as the background's x.
     */
    private val margin = DimensionUtil.dpToPx(10F)

    override fun getParam(): ParamResult {
        LogInjectManager.info("Inject_AllaDorVideoParamProvider", arrayOf("getParam"))
        val sw: Int = DimensionUtil.getScreenWidth(BasicConfig.getInstance().getAppContext()) - margin * 2
        // Integer math: a 1080px screen with a 30px margin gives sw = 1020 and svh = 9180 / 16 =
        // 573.
        val svh: Int = sw * 9 / 16
        // The background starts below the header, top bar and status bar, so seats never overlap
        // them.
        val sh: Int = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + HeaderMetrics.getTopBarHeight() + HeaderMetrics.getStatusBarHeight().toInt()

        val bgSeat =
            VideoSeat(
                sw, svh, margin, sh, 0, topLeft = DimensionHelper.dpToPx(12),
                topRight = DimensionHelper.dpToPx(12)
            )

        // In the example each half is 510px wide and the right seat starts at x = 510 + 30 = 540.
        // An odd sw leaves one pixel uncovered.
        val calWidth = sw / 2
        val calHeight = svh

        val list = arrayOf(
            VideoSeat(calWidth, calHeight, 0 + bgSeat.x, 0 + bgSeat.y, 0),
            VideoSeat(calWidth, calHeight, calWidth + bgSeat.x, bgSeat.y, 1)
        )
        val bg = getBgBitmap(bgSeat)
        return ParamResult(list, bg, bgSeat)
    }

    override fun getBgBitmap(bgSeat: VideoSeat?): Bitmap? {
        LogInjectManager.info("Inject_AllaDorVideoParamProvider", arrayOf("getBgBitmap", bgSeat))
        return super.getBgBitmap(bgSeat)
    }

    override fun isHit(type: RoomDisplayType): Boolean {
        LogInjectManager.info("Inject_AllaDorVideoParamProvider", arrayOf("isHit", type))
        return type == RoomDisplayType.LOVE_CHANNEL_FIGHT
    }
}
