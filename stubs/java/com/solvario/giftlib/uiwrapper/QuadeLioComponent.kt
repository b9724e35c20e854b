// Stand-in for the outside gift library (com.solvario.giftlib): the panel component's names; FROM
// tells where the panel was opened from.
package com.solvario.giftlib.uiwrapper

open class QuadeLioComponent {
    companion object {
        enum class FROM {
            GIFT,
            FROM_USERINFOCARD,
            GIFT_OLD_USERCARD
        }
    }
}
