package com.duowan.cydemex.giftmodel.domain.recv

/**
 * The order received gifts pass the interceptors in: DATA interceptors fill the shared context
 * before the UI interceptors show it.
 */
enum class GiftRecvInterceptorType {
    DATA,
    UI
}
