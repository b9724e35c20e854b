/*
 * Package query reply: a string seq, a result code, a message and an optional list of package
 * items.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import com.duowan.cydemex.giftmodel.proto.entity.props.GiftPackItemInfo

class QueryPackageResponse(
        val seq: String,
        val result: Int = 0,
        val message: String? = "",
        val userPropsList: List<GiftPackItemInfo>? = null) {
}
