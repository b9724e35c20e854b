// Stand-in for the outside gift library (com.solvario.giftlib): the room's source of the panel's
// tab row. A page attaches itself while the panel shows it; the panel builds its tabs from the
// pages attached.
package com.solvario.giftlib.core.page

import com.solvario.giftlib.core.bean.GiftTabInfo
import java.util.concurrent.CopyOnWriteArrayList

interface GiftTabPage {
    fun onTabAttach()

    fun onTabDetach()

    fun getGiftTabData(): List<GiftTabInfo>

    companion object {
        private val pages = CopyOnWriteArrayList<GiftTabPage>()

        fun attachTab(page: GiftTabPage) {
            pages.addIfAbsent(page)
        }

        fun detachTab(page: GiftTabPage) {
            pages.remove(page)
        }
    }
}
