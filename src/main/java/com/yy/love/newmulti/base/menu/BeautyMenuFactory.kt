/*
 * Picks the beauty menu entry each time a menu is built. It returns EnableBeautyAction when the
 * guest seat service exists and reports video publishing, and otherwise DisableBeautyAction, so a
 * missing service counts as not publishing.
 */
package com.yy.love.newmulti.base.menu

import seat.GuestSeatApi
import com.yy.dreamer.bottomsheet.MenuAction
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi

class BeautyMenuFactory(private val menuId: Int, private val onRefresh: () -> Unit) {

    fun createMenuItem(): MenuAction {
        LogInjectManager.info("Inject_BeautyAction", arrayOf<Any?>("onCreate"))

        val guestSeatApi = DartsApi.getDartsNullable(GuestSeatApi::class.java)
        return if (guestSeatApi != null && guestSeatApi.isVideoPublish) {

            EnableBeautyAction(menuId)
        } else {
            DisableBeautyAction(menuId)
        }
    }
}
