/*
 * Lays out one video so it covers the whole screen. Both the site params and the view rect start
 * at the origin and take their width and height straight from the screen size in sizeInfo. The
 * site has no rotation, and the rect uses CLIP_TO_BOUNDS.
 */
package app.live.layout

import videosite.VideoSiteParams
import videorect.VideoViewRect
import android.content.Context
import com.duowan.mobile.basemedia.watchlive.VideoLayoutMode
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoScaleMode
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo
import com.yy.mobile.util.log.Logger

/**
 * 单路视频铺满整个区域的布局
 */
class LoveSingleVideoLayoutParser : AbstractSingleVideoLayoutParser() {
    override fun calculateVideoViewSites(
        context: Context,
        sizeInfo: VideoSizeInfo
    ): List<VideoSiteParams> {
        Logger.i(getLogTag(), "calculateMediaVideoViewSiteCompat called, sizeInfo = $sizeInfo")
        val params = VideoSiteParams().apply {
            left = 0
            top = 0
            width = sizeInfo.screenWidth
            height = sizeInfo.screenHeight
            rotation = 0
        }
        // The list holds exactly one site, matching the single full-screen stream.
        return mutableListOf(params)
    }

    override fun calculateVideoViewRect(
        context: Context,
        sizeInfo: VideoSizeInfo
    ): VideoViewRect {
        // The rect covers the same area as the site params above, so both layout paths describe an
        // identical full-screen region.
        val rect = VideoViewRect()
        rect.scaleMode = VideoScaleMode.CLIP_TO_BOUNDS
        rect.left = 0
        rect.top = 0
        rect.width = sizeInfo.screenWidth
        rect.height = sizeInfo.screenHeight
        return rect
    }

    override fun getLogTag(): String = "[open game] love SingleVideoLayoutParser"

    override fun getLianMaiType(): Int = 0

    override fun getVideoLayoutMode(): VideoLayoutMode = VideoLayoutMode.NINE_SIXTEEN
}
