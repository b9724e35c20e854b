/*
 * Keeps a sequence number, result code and message private, and exposes only the optional list of
 * prop holders.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import com.duowan.cydemex.giftmodel.proto.entity.props.GiftPropHolder

class PackageListInfo(
    /**
     * 序列号
     */
    private val seq: String,
    /**
     * 处理结果
     */
    private val result: Int = 0,
    private val message: String? = "",

    val userPropsList: List<GiftPropHolder>? = null
) {

}
