package com.duowan.cydemex.giftmodel.proto.entity.rsp

import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfosExpand
import java.io.Serializable

/**
 * The gift list as it is written to the gift cache file (Java serialization), still compressed when
 * the server sent it compressed.
 */
class InnerGiftCache(
        val result: Int,
        val message: String?,
        val urlPrefix: String?,
        val md5Version: String?,
        val compress: Int,
        val compressData: String?,
        val propsList: List<PropInfo>?,
        val propInfoExpand: PropInfosExpand?
) : Serializable

fun InnerQueryGiftListResponse.toInnerGiftCache(): InnerGiftCache =
        InnerGiftCache(result, message, urlPrefix, md5Version, compress, compressData, propsList, propInfoExpand)

fun InnerQueryGiftListResponse.toQueryGiftListResponse(): QueryGiftListResponse = toInnerGiftCache().toQueryGiftListResponse()
