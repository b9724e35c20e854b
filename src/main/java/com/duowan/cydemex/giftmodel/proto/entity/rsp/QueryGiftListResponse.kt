/*
 * Serializable holder for a gift-list query reply: result code, message, URL prefix, md5 version
 * string, and the optional prop list and its expansion data.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.support.annotation.Keep

import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfosExpand

import java.io.Serializable

@Keep
class QueryGiftListResponse(
        val result: Int = 0,
        val message: String? = "",
        val urlPrefix: String? = "",
        val md5Version: String?,
        val propsList: List<PropInfo>?,
        val propInfosExpand: PropInfosExpand?) : Serializable {
}
