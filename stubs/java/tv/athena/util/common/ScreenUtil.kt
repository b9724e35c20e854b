// Stand-in for the athena SDK's screen helper (tv.athena.util.common.ScreenUtil): the height of the
// running application's display in pixels.
package tv.athena.util.common

import android.content.res.Resources
import com.yy.peiwan.util.GlobleActivityManager

object ScreenUtil {
    @JvmStatic
    fun getScreenHeight(): Int =
        (GlobleActivityManager.runningApplication()?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
