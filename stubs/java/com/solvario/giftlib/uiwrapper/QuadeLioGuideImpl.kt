// Stand-in for the outside gift library (com.solvario.giftlib): the panel's default guide, which
// holds the tab the panel shows and the gift selected in it as the panel sets them.
package com.solvario.giftlib.uiwrapper

import com.solvario.giftlib.core.bean.GiftTabEnum
import quadelio.QuadeLioGuide
import quadelio.SelectedGift

open class QuadeLioGuideImpl : QuadeLioGuide {
    override var currentTab: GiftTabEnum? = null

    private var selected: SelectedGift? = null

    /** The panel selected a gift (null: none). */
    fun select(gift: SelectedGift?) {
        selected = gift
    }

    override fun getSelectedGift(): SelectedGift? = selected
}
