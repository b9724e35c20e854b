/*
 * Keeps the danmu game gift tab in step with the game state reported by OpenGameService. onCreate
 * registers a listener. When a reported open state differs from
 * RevenueGiftDataFetcher.isDanmuGameOpen, the listener stores the new state, selects or clears the
 * tab and asks the gift library to rebuild its tabs. onDestroy unregisters the same listener and
 * resets the flag to false.
 */
package com.cydemex.dreamer.quadelio

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.uiwrapper.GiftLibWrapper
import com.yy.mobile.plugin.fennero.ui.service.GameStateListener
import com.yy.mobile.plugin.fennero.ui.service.OpenGameService
import com.duowan.cydemex.common.log.MLog
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher

class LovePanelTabGameDataProvider {
    companion object {
        private const val TAG: String = "LovePanelTabGameDataProvider"
    }

    /**
     * Kept in a field so the same instance is passed to both register and unregister.
     */
    private val gameStateListener = object : GameStateListener {
        override fun onGameStateChange(isOpen: Boolean, gameName: String?) {
            LogInjectManager.info(
                "Inject_LovePanelTabGameDataProvider\$listener\$1",
                """onGameStateChange""".toString(),
                isOpen,
                gameName
            )
            val rsp = RevenueGiftDataFetcher
            // Repeated reports of the same state are ignored, so the tabs are rebuilt only on a
            // real change, such as false to true.
            if (rsp.isDanmuGameOpen != isOpen) {
                MLog.info(TAG, "[弹幕游戏][礼物Tab]${isOpen}")
                // The flag is updated before the rebuild, so the rebuilt tab list includes or
                // drops the game tab to match.
                rsp.isDanmuGameOpen = isOpen
                // Selects the game tab when the game opens and passes null when it closes.
                GiftLibWrapper.selectTab(if (rsp.isDanmuGameOpen) GiftTabEnum.DAMUGAME else null)
                GiftLibWrapper.rebuildTabComponent()
            }
        }
    }

    fun onCreate() {
        LogInjectManager.info(
            """Inject_LovePanelTabGameDataProvider""",
            """onCreate""".toString()
        )
        MLog.info(TAG, "registerGameStateChange")
        OpenGameService.registerGameStateChange(gameStateListener)
    }

    fun onDestroy() {
        LogInjectManager.info(
            """Inject_LovePanelTabGameDataProvider""",
            """onDestroy""".toString()
        )
        MLog.info(TAG, "unregisterGameStateChange")
        OpenGameService.unregisterGameStateChange(gameStateListener)
        val rsp = RevenueGiftDataFetcher
        // Reset so that a tab list built after destruction does not keep the game tab.
        rsp.isDanmuGameOpen = false
    }
}
