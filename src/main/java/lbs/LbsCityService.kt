package lbs

/** A seat's text helpers: nick cut by characters (an emoji counts as one) and the shown city. */
object LbsCityService {

    /** The code points from start to end (exclusive), so an emoji is never cut in half. */
    @JvmStatic
    fun subSequenceByEmojiReader(text: String, start: Int, end: Int): String {
        val count = text.codePointCount(0, text.length)
        val from = text.offsetByCodePoints(0, start.coerceIn(0, count))
        val to = text.offsetByCodePoints(0, end.coerceIn(start.coerceIn(0, count), count))
        return text.substring(from, to)
    }

    /** The city when known, else the province, else nothing (empty). */
    @JvmStatic
    fun getShowLbsCity(province: String?, city: String?, uid: Long, callback: (String) -> Any?) {
        val shown = when {
            !city.isNullOrEmpty() -> city
            !province.isNullOrEmpty() -> province
            else -> ""
        }
        callback(shown)
    }
}
