/*
 * Holds the settings for one SVGA playback job: the resource, optional replacement drawables,
 * optional replacement text, an optional ImageView scale type, and a layer size code that defaults
 * to 3. Because it is an EffectResource, it can be placed in a CydeMexTaskQueueData. Every
 * property is read-only, and each read logs the property's name through LogInjectManager before
 * returning the stored value.
 */
package com.cydemex.mobile.tools.svgaPlayer

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.baidu.yy.mobile.pandora.base.LogInjectManager

class SvgaTaskData (
        resource: SvgaResource,
        dynamicDrawables: Map<String, Drawable>? = null,
        dynamicStrs: List<SvgaDynamicTextData>? = null,
        scaleType: ImageView.ScaleType? = null,
        layerSizeType: Int = 3) : EffectResource() {

    /* SVGA 资源 */
    val resource: SvgaResource = resource
        get() {
            LogInjectManager.info("Inject_SvgaTaskData", "getResource")
            return field
        }

    /* 动态 drawable */
    val dynamicDrawables: Map<String, Drawable>? = dynamicDrawables
        get() {
            LogInjectManager.info("Inject_SvgaTaskData", "getDynamicDrawables")
            return field
        }

    /* 动态文本 */
    val dynamicStrs: List<SvgaDynamicTextData>? = dynamicStrs
        get() {
            LogInjectManager.info("Inject_SvgaTaskData", "getDynamicStrs")
            return field
        }

    /* 播放的 imageView 用什么参数进行裁剪 */
    val scaleType: ImageView.ScaleType? = scaleType
        get() {
            LogInjectManager.info("Inject_SvgaTaskData", "getScaleType")
            return field
        }

    /* 布局的 大小 */
    val layerSizeType: Int = layerSizeType
        get() {
            LogInjectManager.info("Inject_SvgaTaskData", "getLayerSizeType")
            return field
        }
}
