/*
 * Supplies callbacks looked up by request sequence number, with delCallback defaulting to true in
 * both lookups.
 */
package com.duowan.cydemex.giftmodel.proto.recv

import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback

interface ResponseCallbackScheduler {
    fun <T : GiftRequestCallback.BaseCallback?> obtain(seq: Long, delCallback: Boolean = true): T?
    fun obtainQueryGiftListCallback(
        seq: Long,
        delCallback: Boolean = true
    ): List<GiftRequestCallback.QueryGiftListCallback>?
}
