/*
 * Lays out two side-by-side video seats over a rounded 16:9 background strip for
 * LOVE_CHANNEL_FIGHT rooms, the same type the factory pairs with AllaDorBundleInterceptor.
 * getParam sizes everything from the screen width and a fixed side padding. It places the strip
 * below the header and top insets and splits it into two equal halves indexed 0 and 1.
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

class AllaDorVideoParamProvider : IVideoParamProvider {

    private val padding: Int = DpUtils.dip2px(10f)

    override fun getBgBitmap(param: VideoRectParam?): Bitmap? {
        LogInjectManager.info("Inject_AllaDorVideoParamProvider", "getBgBitmap", param)
        return super.getBgBitmap(param)
    }

    override fun getParam(): VideoLayoutParam {
        LogInjectManager.info("Inject_AllaDorVideoParamProvider", "getParam")

        val width = DpUtils.getScreenWidth(BasicConfig.getInstance().appContext)
        val realWidth = width - padding * 2
        // Integer math truncates the values: with a 1080 px screen and 30 px padding, realWidth is
        // 1020, realHeight is 573 and halfW is 510, so seat 1 starts at 540.
        val realHeight = realWidth * 9 / 16
        val halfW = realWidth / 2
        // The top offset stacks the header height, the top inset and the extra offset, and the
        // extra offset is truncated to Int first.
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
        )
        // 视频位置信息
        val seats = arrayOf(
            VideoRectParam(
                width = halfW,
                height = realHeight,
                marginLeft = bgParam.marginLeft + 0,
                marginTop = bgParam.marginTop + 0,
                index = 0
            ),
            VideoRectParam(
                width = halfW,
                height = realHeight,
                marginLeft = halfW + bgParam.marginLeft,
                marginTop = bgParam.marginTop + 0,
                index = 1
            )
        )

        // Only the background's top corners are rounded; the two seats carry no corner radius.
        return VideoLayoutParam(
            videoRect = seats,
            bgBitmap = getBgBitmap(bgParam),
            bgRect = bgParam
        )
    }

    override fun isHit(type: ZWRoomTagGroupType): Boolean {
        LogInjectManager.info("Inject_AllaDorVideoParamProvider", "isHit", type)
        return type == ZWRoomTagGroupType.LOVE_CHANNEL_FIGHT
    }

}
