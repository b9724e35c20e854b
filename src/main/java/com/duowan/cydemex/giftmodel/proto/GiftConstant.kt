package com.duowan.cydemex.giftmodel.proto

object GiftConstant {
    /**
     * The channel a gift is used in, sent as usedChannel in every gift request.
     */
    enum class UsedChannelEnum(val value: Int) {
        DEFAULT(0)
    }
}
