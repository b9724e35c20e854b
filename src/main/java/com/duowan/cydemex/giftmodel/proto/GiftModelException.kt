package com.duowan.cydemex.giftmodel.proto

/**
 * A failure inside the gift model (for example a missing gift cache), with its code.
 */
class GiftModelException(val code: String, cause: Throwable? = null) : Exception(cause?.message, cause)
