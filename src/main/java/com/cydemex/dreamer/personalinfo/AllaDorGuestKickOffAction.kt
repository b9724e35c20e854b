/*
 * A ClickAction that, on click, passes the guest uid it was built with to the AllaDor compere
 * kick-off.
 */
package com.cydemex.dreamer.personalinfo

import com.yy.dreamer.usercard.entity.ClickAction
import services.ServiceLocator
import livestart.LiveStartEntrance

class AllaDorGuestKickOffAction(private val uid: Long) : ClickAction {

    override fun onClick() {
        // The service is looked up again on every click.
        val navigationModel = ServiceLocator.get(LiveStartEntrance::class.java)
        navigationModel.doAllaDorCompereKickOffGuest(uid)
    }
}
