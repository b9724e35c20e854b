// Stand-in for the athena SDK's context holder (tv.athena.util): the running application.
package tv.athena.util

import android.content.Context
import com.yy.peiwan.util.GlobleActivityManager

object AppContext {
    @JvmStatic
    fun context(): Context? = GlobleActivityManager.runningApplication()
}
