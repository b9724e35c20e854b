/*
 * Wraps an Mp4Resource as an EffectResource with a layer size type defaulting to 3, the code
 * SvgaPlayerResizeLayoutManager lays out full width and centered; each property read is logged.
 */
package com.cydemex.mobile.tools.svgaPlayer

import com.baidu.yy.mobile.pandora.base.LogInjectManager

class Mp4Task(resource: Mp4Resource, layerSizeType: Int = 3) : EffectResource() {
    val resource: Mp4Resource = resource
        get() {
            LogInjectManager.info("Inject_Mp4TaskData", arrayOf<Any?>("getResource"))
            return field
        }

    val layerSizeType: Int = layerSizeType
        get() {
            LogInjectManager.info("Inject_Mp4TaskData", arrayOf<Any?>("getLayerSizeType"))
            return field
        }
}
