// Stand-in for the host's seat effect event (effect): a gift effect to play over a user's seat, at
// x, y with the given size, posted on the default bus for the host's effect layer.
package effect

import seat.effect.SeatEffectInfo as SeatPlace

data class SeatEffectInfo(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val url: String,
    val propsId: Int,
    val giftName: String,
    val seat: SeatPlace
)
