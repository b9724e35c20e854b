// Stand-in for the outside gift library (com.solvario.giftlib): how the gift panel shows one gift
// (the data it came from, its id, picture, name, price text, seat type and corner marks).
package com.solvario.giftlib.core.bean

open class GiftShowInfo(
    val originData: Any? = null,
    val source: Int = 0,
    val giftId: Int = 0,
    val giftUrl: String = "",
    val giftShowName: String = "",
    val priceDesc: String = "",
    val yb: Long = 0L,
    val seatType: Int = 0,
    val sendGiftTypeBg: Int = 0,
    val threeSecondsCombo: String = "",
    val angleMarks: List<AngleMarkInfo> = emptyList()
) {
    val id: Long
        get() = giftId.toLong()

    val icon: String
        get() = giftUrl

    val name: String
        get() = giftShowName

    /** The gift's kind as the send server names it (2: a plain gift). */
    var type: Int = 2

    /** A love-wall gift, sent with a confession text. */
    var isConfessionGift: Boolean = false

    /** Seconds left before the gift can be sent again (0: it can), the tip shown meanwhile, and
     *  when the countdown began. */
    var countDownTime: Long = 0L
    var countDownErrTips: String = ""
    var countDownStartTime: String? = null

    override fun toString(): String = "GiftShowInfo(id=$giftId, name=$giftShowName)"
}

enum class AngleMarkType { Text, Image }

/** A mark on a corner of the gift's cell: a text or a picture. */
data class AngleMarkInfo(
    val type: AngleMarkType,
    val tailText: String? = null,
    val leftText: String? = null,
    val rightText: String? = null
)
