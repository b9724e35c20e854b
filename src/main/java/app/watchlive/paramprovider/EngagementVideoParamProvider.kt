/*
 * Lays out a single video seat filling a rounded 16:9 background for LOVE_ORDINARY rooms. getParam
 * takes the screen width minus a padding on each side and sets the height to 9/16 of that width.
 * It places both rects at the same spot below the header and top insets, so the video rect covers
 * the background rect exactly.
 */
package app.watchlive.paramprovider

import android.graphics.Bitmap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DpUtils
import com.duowan.cydemex.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomTagGroupType
import com.yy.peiwan.util.ImageLoader
import screen.ScreenInsets
import videoparam.VideoLayoutParam
import videoparam.VideoRectParam
import videoprovider.IVideoParamProvider

class EngagementVideoParamProvider : IVideoParamProvider {

    private val padding: Int = DpUtils.dip2px(10f)

    override fun getBgBitmap(param: VideoRectParam?): Bitmap? {
        LogInjectManager.info("Inject_EngagementVideoParamProvider", "getBgBitmap", param)
        return super.getBgBitmap(param)
    }

    override fun getParam(): VideoLayoutParam {
        LogInjectManager.info("Inject_EngagementVideoParamProvider", "getParam")

        val width = DpUtils.getScreenWidth(BasicConfig.getInstance().appContext)
        val realWidth = width - padding * 2
        // For example, a 1080 px screen with 30 px padding gives 1020 x 573, because integer
        // division drops the fraction.
        val realHeight = realWidth * 9 / 16
        // The extra top offset is truncated to Int before it is added.
        val marginTop = DpUtils.getDimensionPixelSize(R.dimen.cydemex_live_header_height_dreamer_sec) +
                ScreenInsets.getTopInset() +
                ScreenInsets.getExtraTopOffset().toInt()
        // 背景位置信息
        val bgParam = VideoRectParam(
            width = realWidth,
            height = realHeight,
            marginLeft = padding,
            marginTop = marginTop,
            index = 0,
            topLeftCornerRadius = ImageLoader.dp2px(12),
            topRightCornerRadius = ImageLoader.dp2px(12),
            bottomLeftCornerRadius = ImageLoader.dp2px(12),
            bottomRightCornerRadius = ImageLoader.dp2px(12),
        )
        // 视频位置信息
        val videoRect = arrayOf(
            VideoRectParam(
                width = realWidth,
                height = realHeight,
                marginLeft = bgParam.marginLeft + 0,
                marginTop = bgParam.marginTop + 0,
                index = 0
            )
        )


        // All four corners of the background are rounded, unlike the two-seat layout, while the
        // video rect has no corner radius.
        return VideoLayoutParam(
            videoRect = videoRect,
            bgBitmap = getBgBitmap(bgParam),
            bgRect = bgParam
        )
    }


    override fun isHit(type: ZWRoomTagGroupType): Boolean {
        LogInjectManager.info("Inject_EngagementVideoParamProvider", "isHit", type)
        // LOVE_VERTICAL_SCREEN is not matched here, although the factory also sends it to
        // OrdinaryBundleInterceptor.
        return type == ZWRoomTagGroupType.LOVE_ORDINARY

    }

}
