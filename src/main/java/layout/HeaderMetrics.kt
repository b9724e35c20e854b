package layout

import com.duowan.cydemex.R
import com.duowan.lovebase.utils.DimensionUtil

/**
 * Heights above the room's header that the video layouts start below: the room's top bar and the
 * system status bar.
 */
object HeaderMetrics {
    @JvmStatic
    fun getTopBarHeight(): Int = DimensionUtil.getDimenPixelSize(R.dimen.title_bar_height)

    @JvmStatic
    fun getStatusBarHeight(): Float = DimensionUtil.getStatusBarHeight().toFloat()
}
