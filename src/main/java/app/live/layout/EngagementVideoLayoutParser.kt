/*
 * Single-video parser that matches live infos with lianmai type 0 whose first entry reports scene
 * id 1100, keeping the inherited intercept and compat site. Only the on-screen rect changes: it
 * becomes a box inset 10 dp per side, 16:9 from the screen width, with 12 dp rounded corners,
 * placed below the header metrics.
 */
package app.live.layout

import android.content.Context

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.mobile.basemedia.watchlive.template.watch.daltezo.DalteZoVideoSite
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import videorect.VideoViewRect
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.ImageLoader
import layoutconfig.LayoutConfig

class EngagementVideoLayoutParser : AbstractSingleVideoLayoutParser() {

    companion object {
        /**
         * Replaces the inherited 1121; a first live info without busi_extend reports 1121 and so
         * never matches here.
         */
        const val SCENE_ID_ENGAGEMENT = 1100
    }

    private val sideMargin: Int = DimensionUtil.dpToPx(10f)

    override fun getLianMaiType(): Int {
        LogInjectManager.info("Inject_EngagementVideoLayoutParser", arrayOf<Any?>("getLianMaiType"))
        return 0
    }

    override fun getLogTag(): String {
        LogInjectManager.info("Inject_EngagementVideoLayoutParser", arrayOf<Any?>("getLogTag"))
        return "EngagementVideoLayoutParser"
    }

    override fun getDefaultSceneId(): Int {
        LogInjectManager.info("Inject_EngagementVideoLayoutParser", arrayOf<Any?>("sceneId"))
        return SCENE_ID_ENGAGEMENT
    }

    /**
     * 计算单个视频框的位置和大小
     */
    override fun calculateVideoViewRect(context: Context, sizeInfo: VideoSizeInfo): VideoViewRect {
        LogInjectManager.info("Inject_EngagementVideoLayoutParser", arrayOf<Any?>("calculateVideoViewRect", context, sizeInfo))
        val sideMargin = sideMargin
        // Width ignores sizeInfo: screen width minus 10 dp on each side, e.g. 1080 - 60 = 1020 at
        // 3x density, and height 1020 * 9 / 16 = 573 in integer math.
        val width = DimensionUtil.getScreenWidth(BasicConfig.getInstance().appContext) - sideMargin * 2
        val height = width * 9 / 16

        // Unlike the inherited box, the top uses the header height and offset rather than the
        // status bar.
        val topMargin = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + LayoutConfig.HeaderMetrics.getHeaderHeight() + LayoutConfig.HeaderMetrics.getHeaderOffset().toInt()
        Logger.debug("EngagementVideoLayoutParser", "calculateVideoViewRect called, topMargin = $topMargin, sizeInfo = $sizeInfo")

        return DalteZoVideoSite().also {
            it.scaleMode = VideoScaleMode.CLIP_TO_BOUNDS
            it.left = sideMargin
            it.top = topMargin
            it.width = width
            it.height = height
            it.topCornerRadius = ImageLoader.DimensionHelper.dp(12)
            it.bottomCornerRadius = ImageLoader.DimensionHelper.dp(12)
        }
    }
}
