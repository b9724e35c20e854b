package gift.recommend

/**
 * An anchor met in a fight match, kept in the history list (CallaVanReposity) and shown by the
 * invite list: nick, uid, yy number and avatar url.
 */
data class RecommendItem2(
    var nick: String? = "",
    var uid: Long = 0,
    var yyid: Long = 0,
    var url: String? = "",
)
