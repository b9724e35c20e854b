// Stand-in for the live host's city and room service (lbs.LbsCityService), which no registry
// serves: a seat's city text from the guest's province and city, nickname cutting by code points,
// and the host's room background (none here), real-name dialog (not shown: no sign-in service) and
// UI time counting (off).
package lbs

import android.app.Activity
import com.cydemex.gameapi.service.SeatBackgroundProvider
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable

object LbsCityService {
    @JvmField
    val instance: LbsCityService = this

    /** The host's room background changes; the host here has none. */
    fun listenBackgroundChanged(source: Any?): Observable<SeatBackgroundProvider> = Observable.empty()

    fun showVerifyRealNameDialog(activity: Activity?) {
        Logger.info("LbsCityService", "showVerifyRealNameDialog: no real-name service here")
    }

    /** [start] to [end] of [text] counted in code points, so an emoji is never cut in half. */
    fun subSequenceByEmojiReader(text: String, start: Int, end: Int): String {
        val count = text.codePointCount(0, text.length)
        val from = text.offsetByCodePoints(0, start.coerceIn(0, count))
        val to = text.offsetByCodePoints(0, end.coerceIn(start.coerceIn(0, count), count))
        return text.substring(from, to)
    }

    fun stopUICount() {}

    /** The city a seat shows: the city, or the province without one; empty for an empty seat. */
    fun getShowLbsCity(province: String?, city: String?, uid: Long, callback: (String) -> Any?) {
        val shown = if (uid <= 0L) "" else city?.takeIf { it.isNotEmpty() } ?: province ?: ""
        callback(shown)
    }
}
