// Stand-in for the live host's room service (lbs), as the seats name it: the seat background, the
// real-name dialog and the UI load count, handed on to the plugin's room service
// (app.gift.compere.CompereServiceDelegate); a nick cut by characters and the city a seat shows; a
// seat background named by its source (video fight's seats): the host here has none.
package lbs

import app.gift.compere.CompereServiceDelegate
import com.cydemex.gameapi.service.LiveRoomService
import com.cydemex.gameapi.service.SeatBackgroundProvider
import io.reactivex.Observable

object LbsCityService : LiveRoomService by CompereServiceDelegate {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: LbsCityService = this

    /** The background of the seats that [source] names; the host here has none. */
    fun listenBackgroundChanged(source: String?): Observable<SeatBackgroundProvider> = Observable.empty()

    /** The code points from start to end (exclusive), so an emoji is never cut in half. */
    @JvmStatic
    fun subSequenceByEmojiReader(text: String, start: Int, end: Int): String {
        val count = text.codePointCount(0, text.length)
        val from = text.offsetByCodePoints(0, start.coerceIn(0, count))
        val to = text.offsetByCodePoints(0, end.coerceIn(start.coerceIn(0, count), count))
        return text.substring(from, to)
    }

    override fun subSequenceByEmojiReader(charSequence: CharSequence, start: Int, end: Int): CharSequence =
        subSequenceByEmojiReader(charSequence.toString(), start, end)

    /** The seats pass the guest's province, city and uid: the city when known, else the province; empty for an empty seat. */
    override fun getShowLbsCity(lat: String?, lon: String?, subCid: Long, callback: (String) -> Any?) {
        val shown = when {
            subCid <= 0L -> ""
            !lon.isNullOrEmpty() -> lon
            !lat.isNullOrEmpty() -> lat
            else -> ""
        }
        callback(shown)
    }
}
