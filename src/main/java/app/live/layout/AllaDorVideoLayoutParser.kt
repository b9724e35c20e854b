/*
 * Chooses and positions the layout for streams whose live info carries lianmai type 127, with no
 * scene id check. intercept passes only for the social app id and when any current live info has
 * that type. calculateVideoViewRect builds an inset, rounded 16:9 box from the screen width and
 * header metrics, while calculateMediaVideoViewSiteCompat returns one full-width site whose height
 * follows the first stream's ratio.
 */
package app.live.layout

import android.content.Context

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.lovebase.utils.ScreenUtil
import com.duowan.mobile.basemedia.watchlive.VideoLayoutMode
import com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser.VideoLayoutParser
import com.duowan.mobile.basemedia.watchlive.template.watch.daltezo.DalteZoVideoSite
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.fennero.core.room.other.CameraService
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import videosite.VideoSiteParams
import videorect.VideoViewRect
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.liveinfo.LiveInfoManager
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.ImageLoader
import layoutconfig.LayoutConfig
import services.ServiceLocator
import tv.athena.live.streamaudience.model.LiveInfo

class AllaDorVideoLayoutParser : VideoLayoutParser() {

    /**
     * 10 dp converted to pixels once, when the parser is created; applied on both sides of the
     * rounded box.
     */
    private val sideMargin: Int = DimensionUtil.dpToPx(10f)

    override fun getVideoLayoutMode(): VideoLayoutMode {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("getVideoLayoutMode"))
        return VideoLayoutMode.SIXTEEN_NINE
    }

    override fun intercept(surface: VideoSizeInfo?): Boolean {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("intercept", surface))
        return if (!ServiceLocator.get(CameraService::class.java).isSocialAppId) false else isTargetLianMaiType(LiveInfoManager.getInstance().liveInfos)
    }

    override fun getLianMaiType(): Int {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("getLianMaiType"))
        // Compared with each live info's buzInfo.lianmaiType in isTargetLianMaiType.
        return 127
    }

    override fun getLogTag(): String {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("getLogTag"))
        return "AllaDorVideoLayoutParser"
    }

    /**
     * 计算单个视频框的位置和大小
     */
    override fun calculateVideoViewRect(context: Context, sizeInfo: VideoSizeInfo): VideoViewRect {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("calculateVideoViewRect", context, sizeInfo))
        val sideMargin = sideMargin
        // Size comes from the screen, not sizeInfo: a 1080 px screen at 3x density gives 1080 - 2
        // * 30 = 1020, and 1020 * 9 / 16 in integer math is 573.
        val width = DimensionUtil.getScreenWidth(BasicConfig.getInstance().appContext) - sideMargin * 2
        val height = width * 9 / 16

        // Top adds the header height and the truncated header offset to the header dimension,
        // without the status bar used by the compat site below.
        val topMargin = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + LayoutConfig.HeaderMetrics.getHeaderHeight() + LayoutConfig.HeaderMetrics.getHeaderOffset().toInt()
        Logger.debug("AllaDorVideoLayoutParser", "calculateVideoViewRect called, topMargin = $topMargin, sizeInfo = $sizeInfo")

        return DalteZoVideoSite().also {
            it.scaleMode = VideoScaleMode.CLIP_TO_BOUNDS
            it.left = sideMargin
            it.top = topMargin
            it.width = width
            it.height = height
            // Both corner pairs get a 12 dp radius; these fields belong to DalteZoVideoSite, which
            // is returned as a VideoViewRect.
            it.topCornerRadius = ImageLoader.DimensionHelper.dp(12)
            it.bottomCornerRadius = ImageLoader.DimensionHelper.dp(12)
        }
    }

    /**
     * 计算单个视频框的位置和大小
     */
    override fun calculateMediaVideoViewSiteCompat(context: Context, sizeInfo: VideoSizeInfo): MutableList<VideoSiteParams> {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("calculateMediaVideoViewSiteCompat", context, sizeInfo))
        // This site differs from the rect above: left 0, full sizeInfo width, a status-bar-based
        // top and a stream-ratio height.
        val topMargin = DimensionUtil.getDimenPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) + ScreenUtil.getStatusBarHeight()
        Logger.debug("AllaDorVideoLayoutParser", "calculateMediaVideoViewSiteCompat called, sizeInfo = $sizeInfo")

        return mutableListOf<VideoSiteParams>().apply {
            this.add(createVideoSite(0, topMargin, sizeInfo.width, (sizeInfo.width * getVideoWHRatio()).toInt(), 0))
        }
    }

    private fun isTargetLianMaiType(list: List<LiveInfo>?): Boolean {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("isTargetLianMaiType", list))
        // A null list yields null here and an empty one finds nothing, so both give false; any
        // matching entry is enough.
        val target = list?.find { it.buzInfo?.lianmaiType == lianMaiType }
        Logger.debug(logTag, "isTargetLianMaiType called, isTargetLianMaiType = ${target != null}")
        return target != null
    }

    // 取第一路有效视频流的高宽比，找不到时用默认值
    private fun getVideoWHRatio(): Float {
        LogInjectManager.info("Inject_AllaDorVideoLayoutParser", arrayOf<Any?>("getVideoWHRatio"))
        var ratio = 0f
        var extraLog = ""
        LiveInfoManager.getInstance().liveInfos?.forEach { liveInfo ->
            liveInfo.streamInfoList?.filterNotNull()?.forEach { streamInfo ->
                val h = streamInfo.video?.height ?: 0
                val w = streamInfo.video?.width ?: 0
                // The first stream with nonzero width and height sets the ratio; return@forEach
                // only ends the current inner call, and the ratio == 0f guard blocks later
                // overwrites.
                if (ratio == 0f && w != 0 && h != 0) {
                    ratio = h.toFloat() / w.toFloat()
                    return@forEach
                }
            }
        }
        if (ratio == 0f) {
            // Fallback near 9/16 when no stream reports both dimensions.
            ratio = 0.563f
            extraLog = "ratio not found, use default"
        }
        Logger.debug("AllaDorVideoLayoutParser", "getVideoWHRatio ratio = $ratio, extraLog = $extraLog")
        return ratio
    }
}
