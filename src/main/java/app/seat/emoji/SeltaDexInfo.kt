/*
 * Holds one emoji event for a seat, built either directly or from a loosely typed JSON map.
 */
package app.seat.emoji

data class SeltaDexInfo(
    val id: Int = 0,
    val name: String?,
    val emojiStatic: String?,
    val emojiDynamic: String?,
    val micOrder: Int = 0,
    val uid: Long = 0,
    val replayTimes: Int = 1,
) {
    companion object {
        /**
         * Unlike the constructor defaults, EMPTY uses micOrder -1.
         */
        val EMPTY = SeltaDexInfo(0, null, null, null, -1, 0, 1)

        fun getEmpty() = EMPTY
    }

    /** The seat an emoji goes to is the seat of this user: EmojiSeatDecorator matches seats by uid. */
    val seatId: Long
        get() = uid

    constructor(json: Map<String, Any>)
            : this(
        json["id"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0,
        json["name"]?.toString(),
        json["emojiStatic"]?.toString(),
        json["emojiDynamic"]?.toString(),
        json["micOrder"]?.toString()?.toDoubleOrNull()?.toInt() ?: 0,
        json["uid"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0,
        json["replayTimes"]?.toString()?.toDoubleOrNull()?.toInt() ?: 1,
    )

}
