package tv.athena.util

import android.content.Context

/**
 * The athena network helper that the live-room screens ask before a network call; it answers
 * from the app's own connectivity check.
 */
object NetworkUtils {
    /** The checker callers ask for availability: this helper itself. */
    @JvmField
    val networkChecker: NetworkUtils = this

    @JvmStatic
    fun isWifi(context: Context): Boolean = com.duowan.cydemex.util.NetworkUtils.isWifi(context)

    fun isNetworkAvailable(context: Context): Boolean =
        com.duowan.cydemex.util.NetworkUtils.isNetworkAvailable(context)
}
