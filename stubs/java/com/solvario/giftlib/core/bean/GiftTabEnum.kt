// Stand-in for the outside gift library (com.solvario.giftlib): the tabs of the gift panel, the
// gift list each one shows, and the position the room gave the tab when it built the tab row
// (-1 while the tab is not shown).
package com.solvario.giftlib.core.bean

enum class GiftTabEnum(val type: GiftType) {
    Gift(GiftType.GIFT),
    Package(GiftType.PACKAGE),
    Union(GiftType.GIFT),
    Graffiti(GiftType.GIFT),
    DAMUGAME(GiftType.DAMUGAME),
    Seal(GiftType.PACKAGE);

    private var tabIndex = -1

    fun setIndex(index: Int) {
        tabIndex = index
    }

    fun getIndex(): Int = tabIndex
}
