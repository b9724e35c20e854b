// Stand-in for the room video SDK's layout provider (video.provider): the room asks each provider
// whether it serves the room's display type (isHit) and takes the seats of the one that does. The
// background picture is the seat's resource decoded at the seat's size, or none.
package video.provider

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.duowan.mobile.dispatcher.model.RoomDisplayType
import com.yy.mobile.config.BasicConfig
import video.model.ParamResult
import video.model.VideoSeat

interface ParamProvider {
    fun getParam(): ParamResult?

    fun isHit(type: RoomDisplayType): Boolean

    fun getBgBitmap(bgSeat: VideoSeat?): Bitmap? {
        if (bgSeat == null || bgSeat.bgResId <= 0 || bgSeat.width <= 0 || bgSeat.height <= 0) return null
        val res = BasicConfig.getInstance().appContext?.resources ?: return null
        val bitmap = BitmapFactory.decodeResource(res, bgSeat.bgResId) ?: return null
        return Bitmap.createScaledBitmap(bitmap, bgSeat.width, bgSeat.height, true)
    }
}
