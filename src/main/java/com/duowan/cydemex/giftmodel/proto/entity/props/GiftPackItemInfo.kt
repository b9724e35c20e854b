package com.duowan.cydemex.giftmodel.proto.entity.props

/**
 * 礼包Item
 */
class GiftPackItemInfo {
    val count: Int = 0  // 拥有个数
    val expireCount: Int = 0  // 表示即将过期的数目
    val expireDate: String? = ""  // 格式 "yyyy-MM-dd HH:mm:ss"
    val propsId: Int = 0
    /**
     * Only var here, so it can be attached after parsing and may stay null.
     */
    var propInfo: PropInfo? = null
}
