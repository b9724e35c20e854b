/*
 * Builds a QueryGiftListResponse from a cached InnerGiftCache by copying its fields. The prop list
 * is taken as stored, or, when compress is 1, it is Base64-decoded, inflated and parsed as JSON
 * from compressData.
 */
package com.duowan.cydemex.giftmodel.proto.entity.rsp

import android.util.Base64
import app.logger.AppLogger
import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.utils.Decompressor
import com.duowan.cydemex.giftmodel.utils.JsonHelper
import com.google.gson.reflect.TypeToken

/**
 * Returns null instead of throwing: on null input, or on any failure while decoding, inflating or
 * parsing, it logs and returns null.
 */
private fun decodeCompressedPropList(compressData: String?): List<PropInfo>? {
    if (compressData == null) {
        AppLogger.logger.e("EntityExt", "#queryGift# compressData is empty")
        return null
    }

    try {
        //base64解码
        val compressedData = Base64.decode(compressData, Base64.DEFAULT)
        //解压
        val rawBytes = Decompressor.inflate(compressedData)
        //转换成string
        val payload = String(rawBytes)
        //解析成list
        val type = object : TypeToken<List<PropInfo>>() {}.type
        return JsonHelper.fromJsonType(payload, type)
    } catch (e: Exception) {
        AppLogger.logger.e("EntityExt","#queryGift# error: $e")
        return null
    }
}



fun InnerGiftCache.toQueryGiftListResponse(): QueryGiftListResponse {
    AppLogger.logger.i("EntityExt","#queryGift# InnerGiftCache compress is $compress")

    // Only the value 1 selects the compressed path, and any other value uses the stored list. A
    // failed decode still builds a response, but with a null propsList.
    val propsList = if (compress == 1) {
        decodeCompressedPropList(compressData)
    } else {
        this.propsList
    }
    return QueryGiftListResponse(
        this.result,
        this.message,
        this.urlPrefix,
        this.md5Version,
        propsList,
        this.propInfoExpand
    )
}
