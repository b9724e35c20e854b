package com.duowan.cydemex.model

import com.cydemex.mobile.gift.model.LovePluginGiftProto
import com.yy.mobile.util.json.JsonParser

/**
 * Reads the JSON expand of a received gift. Parse failures throw, so that callers can fall back to
 * an empty ReceiveGiftExpandInfo.
 */
object GiftSendHelper {

    fun parseReceiveGiftExpandInfo(expand: String): LovePluginGiftProto.ReceiveGiftExpandInfo {
        return JsonParser.fromJson(expand, LovePluginGiftProto.ReceiveGiftExpandInfo::class.java)
            ?: LovePluginGiftProto.ReceiveGiftExpandInfo()
    }
}
