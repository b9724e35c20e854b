// Stand-in for the live host's effect text overlay (ui.components.gift.effect.bean): a text drawn into an
// effect under its key, in its colour and size.
package com.yy.mobile.plugin.fennero.ui.components.gift.effect.bean

class SvgaDynamicTextData(val key: String, val value: String, val color: String?, val size: Int?)
