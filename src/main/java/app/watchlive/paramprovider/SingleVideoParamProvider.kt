/*
 * Gives one full-screen video seat for LOVE_VERTICAL_SCREEN rooms. The video rect and the
 * background both start at the top-left corner and span the screen width from DpUtils and the
 * screen height from ScreenUtils. There is no padding, header offset or corner radius.
 */
package app.watchlive.paramprovider

import android.graphics.Bitmap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DpUtils
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.fennero.core.baseroom.bean.ZWRoomTagGroupType
import tv.athena.util.common.ScreenUtils
import videoparam.VideoLayoutParam
import videoparam.VideoRectParam
import videoprovider.IVideoParamProvider

class SingleVideoParamProvider : IVideoParamProvider {

    override fun getBgBitmap(param: VideoRectParam?): Bitmap? {
        LogInjectManager.info("Inject_SingleVideoParamProvider", "getBgBitmap", param)
        return super.getBgBitmap(param)
    }

    override fun getParam(): VideoLayoutParam? {
        LogInjectManager.info("Inject_SingleVideoParamProvider", "getParam")
        val width = DpUtils.getScreenWidth(BasicConfig.getInstance().appContext)
        // The height is the full ScreenUtils screen height, with no header or inset subtracted,
        // unlike the other providers.
        val realHeight = ScreenUtils.getScreenHeight()

        // 视频位置信息
        val videoRect = arrayOf(
            VideoRectParam(
                width = width,
                height = realHeight,
                marginLeft = 0,
                marginTop = 0,
                index = 0
            )
        )
        // 背景位置信息
        val bgParam = VideoRectParam(
            width = width,
            height = realHeight,
            marginLeft = 0,
            marginTop = 0,
            index = 0,
        )
        // The background bitmap is requested for the same rect the video fills; getBgBitmap here
        // only logs and defers to the IVideoParamProvider default.
        return VideoLayoutParam(
            videoRect = videoRect,
            bgBitmap = getBgBitmap(bgParam),
            bgRect = bgParam
        )
    }

    override fun isHit(type: ZWRoomTagGroupType): Boolean {
        LogInjectManager.info("Inject_SingleVideoParamProvider", "isHit", type)
        return type == ZWRoomTagGroupType.LOVE_VERTICAL_SCREEN
    }

}
