package sendgift.alert

import app.gift.GiftInfoProvider

/** The gift catalogue's name lookup with the Int prop ids a send carries. */
internal fun GiftInfoProvider.getGiftName(giftId: Int): String? = getGiftName(giftId.toLong())

/** A seal prop's name: the seal table's PropsItem carries only propId and price so far, so it names none. */
internal val app.proto.PropsItem.name: String? get() = null
