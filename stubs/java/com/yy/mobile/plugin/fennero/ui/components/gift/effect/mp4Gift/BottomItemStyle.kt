// Stand-in for the live platform's mic effect player (ui.components.gift.effect.mp4Gift, handed in
// through Darts by the host): plays a gift's effect on a mic seat. The player is a renderer and is
// not rebuilt.
package com.yy.mobile.plugin.fennero.ui.components.gift.effect.mp4Gift

interface BottomItemStyle {
    fun play(url: String, propsId: Int, giftName: String)

    /** Styles the seat gift's bottom line for the gift, its count and the count's text. */
    fun applyStyle(giftId: Int, giftCount: Int, countText: String)
}
