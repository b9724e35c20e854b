package com.cydemex.mobile.gift.model

/** The extension of a send that needs an SMS code: the phone the code goes to and its context. */
class GiftLimitSmsVerificationEntity(val phone: String? = null, val codeContext: String? = null)
