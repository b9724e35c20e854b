/*
 * Immutable gift descriptor that pairs an integer gift id with its display name and icon URL.
 */
package chat

data class CommonGiftData(
    val giftId: Int,
    val giftName: String,
    val giftIconUrl: String
)
