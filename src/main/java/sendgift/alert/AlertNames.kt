package sendgift.alert

import app.gift.GiftInfoProvider

/** The gift catalogue's name lookup with the Int prop ids a send carries. */
internal fun GiftInfoProvider.getGiftName(giftId: Int): String? = getGiftName(giftId.toLong())
