package com.duowan.cydemex.giftmodel.domain.send

/**
 * The order a send passes the interceptors in: CHECK interceptors may stop the send before the
 * DEFAULT ones fill in the expand.
 */
enum class GiftSendInterceptorType {
    CHECK,
    DEFAULT
}
