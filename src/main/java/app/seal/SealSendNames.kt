package app.seal

import gift.send.param.GiftSendParam

/** The combo flag of a send as the seal sender reads it (1 = no combo). */
internal val GiftSendParam.isUnsupportCombo: Int get() = unsupportCombo
