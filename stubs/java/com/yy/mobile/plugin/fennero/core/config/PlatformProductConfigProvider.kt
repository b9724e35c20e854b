// Stand-in for the host platform's product header config (com.yy.mobile.plugin.fennero): the product
// context and the headers a plug-in's requests carry, for a business and a room play type.
package com.yy.mobile.plugin.fennero.core.config

import com.duowan.cydemex.publess.yyprotocol.core.Uint16

/**
 * Builds the product context and request headers from the business and play type; the YYP headers
 * give the plain headers' values the keys 1, 2 and 3, in order.
 */
enum class BizType { LOVE }

object PlatformProductConfigProvider {

    class PlatformIdentity(
        val mode: Int, val title: String, val summary: String, val link: String, val width: Int,
        val height: Int, val category: String, val timestamp: Long, val owner: String
    )

    class ProductContext(val headType: Int, val headName: String, val platformIdentityLiveData: PlatformIdentity)

    @JvmStatic
    fun getProductContext(publishChannel: String, bizType: BizType, type: RoomGameType) = ProductContext(
        3, publishChannel,
        PlatformIdentity(
            type.gameType, bizType.name.lowercase(), publishChannel, "", type.gameType, type.subType,
            bizType.name.lowercase(), System.currentTimeMillis(), publishChannel
        )
    )

    @JvmStatic
    fun getHeaders(bizType: BizType, type: RoomGameType): MutableMap<String, String> = linkedMapOf(
        "biz" to bizType.name.lowercase(), "gameType" to type.gameType.toString(), "subType" to type.subType.toString()
    )

    @JvmStatic
    fun getYYPHeaders(bizType: BizType, type: RoomGameType): MutableMap<Uint16, String> =
        getHeaders(bizType, type).values.withIndex().associateTo(linkedMapOf()) { (i, v) -> Uint16(i + 1) to v }
}
