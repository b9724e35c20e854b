// Stand-in for the platform's click helper (com.yy.peiwan.util.ClickUtil): a view's taps as a stream
// that drops a tap within the window of the last one passed on.
package com.yy.peiwan.util

import android.view.View
import io.reactivex.Observable

object ClickUtil {
    @JvmStatic
    fun throttleClicks(view: View, windowMs: Long): Observable<View> = ImageLoader.clicks(view, windowMs)
}
