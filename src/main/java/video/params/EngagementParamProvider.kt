/*
 * Builds the layout for the LOVE_ORDINARY display type: one 16:9 video seat that fills a
 * background inset by a side margin and placed below the header. getParam measures the screen and
 * the header, places a background with all four corners rounded at 12dp, puts the single seat on
 * top of it with the same size, then fetches the background through getBgBitmap; isHit decides
 * which display type applies.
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

class EngagementParamProvider : ParamProvider {
    private val margin = DimensionUtil.dpToPx(10f)

    override fun getParam(): ParamResult {
        LogInjectManager.info("Inject_EngagementVideoParamProvider", arrayOf("getParam"))
        // A 1080px screen with a 30px margin gives sw = 1020, and svh is then 573 by integer
        // division.
        val sw = DimensionUtil.getScreenWidth(BasicConfig.getInstance().appContext) - margin * 2
        val svh = sw * 9 / 16
        val sh = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + HeaderMetrics.getTopBarHeight() + HeaderMetrics.getStatusBarHeight().toInt()

        val bgSeat = VideoSeat(sw, svh, margin, sh, 0, DimensionHelper.dpToPx(12), DimensionHelper.dpToPx(12), DimensionHelper.dpToPx(12), DimensionHelper.dpToPx(12))
        // The seat copies the background's size and position, but it gets no corner radii of its
        // own.
        val list = arrayOf(
                VideoSeat(sw, svh, 0 + bgSeat.x, 0 + bgSeat.y, 0)
        )
        val bg = getBgBitmap(bgSeat)
        return ParamResult(list, bg, bgSeat)
    }

    override fun getBgBitmap(bgSeat: VideoSeat?): Bitmap? {
        LogInjectManager.info("Inject_EngagementVideoParamProvider", arrayOf("getBgBitmap", bgSeat))
        return super.getBgBitmap(bgSeat)
    }

    override fun isHit(type: RoomDisplayType): Boolean {
        LogInjectManager.info("Inject_EngagementVideoParamProvider", arrayOf("isHit", type))
        return type == RoomDisplayType.LOVE_ORDINARY
    }
}
