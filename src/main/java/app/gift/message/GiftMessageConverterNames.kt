package app.gift.message

import tv.athena.gift.core.giftapi.bean.MultiGiftInfo

/** The converter under the name its callers give it. */
object GiftMessageConverter {
    fun convertMultipleMessage(msgInfo: MultiGiftInfo) = app.gift.message.convertMultipleMessage(msgInfo)
}
