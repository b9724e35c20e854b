/*
 * Builds a full-screen layout for the LOVE_VERTICAL_SCREEN display type. getParam sizes one seat
 * and one background to the screen width and height at the origin, with no margin or rounded
 * corners. It then fetches the background through getBgBitmap.
 */
package video.params

import android.graphics.Bitmap
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.DimensionUtil
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.mobile.config.BasicConfig
import tv.athena.util.common.ScreenUtil
import video.model.ParamResult
import video.model.VideoSeat
import video.provider.ParamProvider

class SingleParamProvider : ParamProvider {

    override fun getParam(): ParamResult {
        LogInjectManager.info("Inject_SingleVideoParamProvider", arrayOf("getParam"))
        // Width and height come from two different utilities, the first through the application
        // context.
        val width = DimensionUtil.getScreenWidth(BasicConfig.getInstance().appContext)
        val height = ScreenUtil.getScreenHeight()
        val list = arrayOf(
            VideoSeat(width, height, 0, 0, 0)
        )
        // A separate instance with values equal to the seat, so it does not share the seat object.
        val bg = VideoSeat(width, height, 0, 0, 0)
        return ParamResult(list, getBgBitmap(bg), bg)
    }

    override fun getBgBitmap(bgSeat: VideoSeat?): Bitmap? {
        LogInjectManager.info("Inject_SingleVideoParamProvider", arrayOf("getBgBitmap", bgSeat))
        return super.getBgBitmap(bgSeat)
    }

    override fun isHit(type: RoomDisplayType): Boolean {
        LogInjectManager.info("Inject_SingleVideoParamProvider", arrayOf("isHit", type))
        return type == RoomDisplayType.LOVE_VERTICAL_SCREEN
    }
}
