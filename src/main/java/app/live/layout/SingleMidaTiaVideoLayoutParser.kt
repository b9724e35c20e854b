/*
 * Places one video as a 16:9 card with rounded corners below the room header, inset from the left
 * and right screen edges by a fixed padding. The width comes from the app context's screen width,
 * not from the passed sizeInfo, which is only logged. The top is a header dimension plus the
 * header's top and bottom offsets. getLianMaiType reports 130 and the default scene id is 1101.
 */
package app.live.layout

import headerlayout.LayoutConfig
import videorect.VideoViewRect
import android.content.Context
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.mobile.basemedia.watchlive.template.watch.daltezo.RoundedVideoViewRect
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.ImageLoader

/**
 * 单人房间的组队布局设置
 */
class SingleMidaTiaVideoLayoutParser : AbstractSingleVideoLayoutParser() {
    override fun getLogTag(): String = "SingleMidaTiaVideoLayoutParser"

    override fun getLianMaiType(): Int = 130

    override fun getDefaultSceneId(): Int {
        return 1101
    }

    /**
     * Converted from dp once, when the parser is constructed. It is used as the left offset, and
     * doubled it is taken off the width.
     */
    private val sidePaddingPx: Int = DimensionUtil.dpToPx(10f)

    override fun calculateVideoViewRect(
        context: Context,
        sizeInfo: VideoSizeInfo
    ): VideoViewRect {
        val width = DimensionUtil.getScreenWidth(BasicConfig.getInstance().appContext) - sidePaddingPx * 2
        // Integer math truncates. For example, a 1080 px screen with 30 px padding gives width
        // 1020 and height 1020*9/16 = 573 (573.75 cut down).
        val height = width * 9 / 16
        var top =
            DimensionUtil.getDimensionPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + LayoutConfig.HeaderMetrics.getTopOffset() + LayoutConfig.HeaderMetrics.getBottomOffset().toInt()
        Logger.i(TAG, "calculateVideoViewRect called, topMargin = $top, sizeInfo = $sizeInfo")
        // The same 12 dp radius is set on both bRadius and bottomRadius of the rounded rect.
        return RoundedVideoViewRect().apply {
            scaleMode = VideoScaleMode.CLIP_TO_BOUNDS
            left = sidePaddingPx
            this.top = top
            this.width = width
            this.height = height
            bRadius = ImageLoader.DimensionHelper.dp(12)
            bottomRadius = ImageLoader.DimensionHelper.dp(12)
        }
    }

    companion object {
        private const val TAG = "SingleMidaTiaVideoLayoutParser"
    }
}
