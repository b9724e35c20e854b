/*
 * Gives the effect-play component property names for the shown SVGA event's flags and the model's
 * game type, and converts SVGA text lists to the channel API's type.
 */
package com.cydemex.dreamer.gift.effect

import app.event.args.SvgaShowedEvent
import com.duowan.cydemex.model.LovePluginComponentModel
import com.yy.mobile.plugin.fennero.ui.components.gift.effect.bean.SvgaDynamicTextData

/** The names the effect component reads the room's events and models by. */
internal val SvgaShowedEvent.isTransparent: Boolean
    get() = transparent

internal val SvgaShowedEvent.isAutoPlay: Boolean
    get() = autoPlay

internal val LovePluginComponentModel.currentGameType: Int
    get() = currentGameType()

/**
 * The element type of the converted list cannot be checked at runtime, so a mismatch would show
 * only when an element is read.
 */
@Suppress("UNCHECKED_CAST")
internal fun List<com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData>.toChannelApiModel(): MutableList<SvgaDynamicTextData> =
    ZwEffectPlayComponentKt.toChannelApiModel(this) as MutableList<SvgaDynamicTextData>
