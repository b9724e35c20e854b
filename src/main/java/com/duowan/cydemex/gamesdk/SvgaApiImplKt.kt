/*
 * Converts game-API SVGA dynamic text into the player's type by passing key, value, color and size
 * to its constructor in that order.
 */
package com.duowan.cydemex.gamesdk

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.cydemex.gameapi.service.SvgaDynamicTextData

fun SvgaDynamicTextData.toDynamicTextData(): com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData {
    LogInjectManager.info("Inject_SvgaApiImplKt", arrayOf("toObject", this))
    return com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData(key, value, color, size)
}
