// Stand-in for the host's dimension helper (util.dimen): density-independent pixels in pixels.
package util.dimen

import android.content.res.Resources

object DimenResolver {
    fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density
}
