// Stand-in for the athena SDK's context holder (tv.athena.util): the running application, and
// whether this is a debug build (this build is a release one).
package tv.athena.util

import android.content.Context
import com.yy.peiwan.util.GlobleActivityManager

object AppContext {
    @JvmField
    val DEBUG: Boolean = com.duowan.cydemex.BuildConfig.DEBUG

    @JvmStatic
    fun context(): Context? = GlobleActivityManager.runningApplication()

    @JvmStatic
    fun get(): Context = checkNotNull(context()) { "no running application" }
}
