/*
 * Immutable record of a gift message in a channel: the gift, amount, sender and receiver ids and
 * nicks, text and an optional expand string. Only senderNick has a default, which is null.
 */
package chat

data class NormalGiftChannelMsgData(
    val gift: CommonGiftData,
    val giftAmount: Int,
    val senderUid: Long,
    val senderNick: String? = null,
    val receiverUid: Long,
    val receiverNick: String,
    val text: String,
    val expand: String?
)
