/*
 * Pairs a received gift broadcast with an optional context value.
 */
package com.duowan.cydemex.giftmodel.entity

import com.duowan.cydemex.giftmodel.proto.entity.RecvGiftBroacastInfo

data class RecvGiftRequest<T>(val request: RecvGiftBroacastInfo, val context: T? = null)
