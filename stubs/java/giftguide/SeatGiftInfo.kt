// Stand-in for the live host's seat gift (giftguide): a gift to show on a mic seat, where it starts, its
// size, the gift and its count, and the seat it goes to.
package giftguide

import seat.effect.SeatEffectInfo

class SeatGiftInfo(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val giftId: Int,
    val giftCount: Int,
    val countText: String,
    val seat: SeatEffectInfo
)
