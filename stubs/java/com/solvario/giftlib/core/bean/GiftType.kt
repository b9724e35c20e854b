// Stand-in for the outside gift library (com.solvario.giftlib): the kinds of gift list the panel
// asks for; filterType is the type a GiftInfo of that list carries.
package com.solvario.giftlib.core.bean

enum class GiftType(val filterType: Int) {
    GIFT(1),
    PACKAGE(2),
    DAMUGAME(3)
}
