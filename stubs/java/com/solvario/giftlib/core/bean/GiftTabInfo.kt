// Stand-in for the outside gift library (com.solvario.giftlib): one tab of the gift panel's tab row:
// which tab, its gift list, its title, its position and its icons when unselected and selected.
package com.solvario.giftlib.core.bean

data class GiftTabInfo(
    val tab: GiftTabEnum,
    val type: GiftType,
    val name: String,
    val index: Int,
    val unselectedIcon: Int,
    val selectedIcon: Int
)
