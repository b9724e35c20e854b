// Stand-in for the live host's effect player (ui.components.gift.effect), a renderer that is not rebuilt:
// hands each effect on to the app's SVGA player with its text overlays; picture replacements are the
// renderer's and are not drawn.
package com.yy.mobile.plugin.fennero.ui.components.gift.effect

import android.widget.ImageView
import com.cydemex.mobile.tools.svgaPlayer.EffectResourcePlayerDelegate
import com.yy.mobile.plugin.fennero.ui.components.gift.effect.bean.SvgaDynamicTextData

class EffectPlayerDelegate(private val player: EffectResourcePlayerDelegate) {

    fun play(path: String?, pictures: Map<String, String>, texts: List<SvgaDynamicTextData>, scaleToFit: Int, scaleType: ImageView.ScaleType?) {
        if (path.isNullOrEmpty()) {
            return
        }
        val overlays = texts.map { com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData(it.key, it.value, it.color, it.size) }
        player.addSvgaUrlWithScale(path, null, overlays, 1, scaleType ?: ImageView.ScaleType.FIT_CENTER)
    }

    fun stopEffect() {
        player.destroyEffect()
    }
}
