// Stand-in for the host platform's random-gift combo message (fennero core gift event), which no
// registry serves: the combo of a random gift that a user sent, with its props id and expand JSON.
package com.yy.mobile.plugin.fennero.core.gift.event

class GiftRandomGiftComboMessage(val event: RandomGiftCombo?) {

    /** One random-gift combo: who sent it, the props id and the expand JSON (comboHit, comboHitLevel). */
    class RandomGiftCombo(val uid: Long, val props_id: Int, val expand: String)
}
