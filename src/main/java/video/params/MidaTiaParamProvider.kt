/*
 * Builds the layout for the LOVE_TEAM_FIGHT display type: one 16:9 seat inside a margin-inset
 * background that starts below the header, status bar and top bar. getParam computes the sizes,
 * rounds only the background's top corners, places one seat at the same spot and size, and then
 * fetches the background through getBgBitmap; isHit picks the display type.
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

class MidaTiaParamProvider : ParamProvider {

    private val margin = DimensionUtil.dpToPx(10F)

    override fun getParam(): ParamResult {
        LogInjectManager.info("Inject_MidaTiaVideoParamProvider", arrayOf("getParam"))
        // The margin is taken off both sides, so a 1080px screen with a 30px margin leaves 1020px.
        val sw: Int = DimensionUtil.getScreenWidth(BasicConfig.getInstance().getAppContext()) - margin * 2
        val svh: Int = sw * 9 / 16
        val sh: Int = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + HeaderMetrics.getTopBarHeight() + HeaderMetrics.getStatusBarHeight().toInt()

        val bgSeat =
            VideoSeat(
                sw, svh, margin, sh, 0, topLeft = DimensionHelper.dpToPx(12),
                topRight = DimensionHelper.dpToPx(12)
            )

        // Uses the same geometry as the background, so the single seat exactly covers it.
        val list = arrayOf(
            VideoSeat(sw, svh, 0 + bgSeat.x, 0 + bgSeat.y, 0)
        )
        val bg = getBgBitmap(bgSeat)
        return ParamResult(list, bg, bgSeat)
    }

    override fun getBgBitmap(bgSeat: VideoSeat?): Bitmap? {
        LogInjectManager.info("Inject_MidaTiaVideoParamProvider", arrayOf("getBgBitmap", bgSeat))
        return super.getBgBitmap(bgSeat)
    }

    override fun isHit(type: RoomDisplayType): Boolean {
        LogInjectManager.info("Inject_MidaTiaVideoParamProvider", arrayOf("isHit", type))
        return type == RoomDisplayType.LOVE_TEAM_FIGHT
    }
}
