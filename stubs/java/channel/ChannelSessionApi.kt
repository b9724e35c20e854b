// Stand-in for the outside gift library's channel session (channel): the room hands the panel
// the listener that tells seal gifts apart (first: a seal gift; second: the kind sealed on a seat).
package channel

interface SealGiftStateListener {
    fun isSealGift(propsId: Int): Pair<Boolean, Boolean>
}

object ChannelSessionApi {
    var sealGiftStateListener: SealGiftStateListener? = null
        private set

    @JvmStatic
    fun setSealGiftStateListener(listener: SealGiftStateListener?) {
        sealGiftStateListener = listener
    }

    /** Whether the panel shows the gift as a seal gift; no listener: not one. */
    fun isSealGift(propsId: Int): Boolean = sealGiftStateListener?.isSealGift(propsId)?.first == true
}
