/*
 * Pairs a list of ShineDownData items with a list of SvgaDynamicTextData entries, both exposed as
 * read-only properties.
 */
package com.cydemex.dreamer.selvivik

import com.cydemex.mobile.tools.svgaPlayer.SvgaDynamicTextData

class ShineDynamicEntity(common: List<ShineDownData>, commonText: List<SvgaDynamicTextData>) {
    val common = common
    val commonText = commonText
}
