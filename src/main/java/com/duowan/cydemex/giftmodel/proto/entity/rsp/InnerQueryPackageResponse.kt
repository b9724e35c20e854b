/*
 * Shrink-protected package query reply with a list of gift packs. Unlike the other replies here,
 * seq is a non-null String.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.support.annotation.Keep

import com.duowan.cydemex.giftmodel.proto.entity.props.GiftPackInfo

/**
 * 受到的内部查询礼包返回
 */
@Keep
class InnerQueryPackageResponse {

    val seq: String = ""
    val result: Int = 0 // 0succ ,1用户资产信息不存在
    val message: String? = ""  /////msg
    val userPropsList: List<GiftPackInfo>? = null
}
