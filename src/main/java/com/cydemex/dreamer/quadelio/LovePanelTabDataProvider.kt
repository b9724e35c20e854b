/*
 * Builds the ordered list of tabs for a gift panel and registers itself with GiftTabPage while it
 * is attached. The Gift tab is always first and the Package tab always last. Between them, the
 * danmu game, seal, graffiti and union tabs appear only when the matching flag on
 * RevenueGiftDataFetcher is true. Each added tab's position is written back into its GiftTabEnum
 * entry through setIndex, so other code can find where that tab sits in the current list.
 */
package com.cydemex.dreamer.quadelio

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.solvario.giftlib.core.bean.GiftTabEnum
import com.solvario.giftlib.core.bean.GiftTabInfo
import com.solvario.giftlib.core.bean.GiftType
import com.solvario.giftlib.core.page.GiftTabPage
import com.duowan.cydemex.R
import com.cydemex.dreamer.quadelio.datasource.RevenueGiftDataFetcher

class LovePanelTabDataProvider : GiftTabPage {
    override fun onTabAttach() {
        LogInjectManager.info(
            """Inject_LovePanelTabDataProvider""",
            """onTabAttach""".toString()
        )
        // Registers this instance with GiftTabPage, and onTabDetach removes the same instance, so
        // the two calls are expected to come in pairs.
        GiftTabPage.attachTab(this)
    }

    override fun onTabDetach() {
        LogInjectManager.info(
            """Inject_LovePanelTabDataProvider""",
            """onTabDetach""".toString()
        )
        GiftTabPage.detachTab(this)
    }

    override fun getGiftTabData(): List<GiftTabInfo> {
        LogInjectManager.info(
            """Inject_LovePanelTabDataProvider""",
            """getGiftTabData""".toString()
        )
        val tabList = mutableListOf<GiftTabInfo>()
        // Position counter that is raised only just before a tab is added, so positions stay
        // contiguous. For example, with only the seal flag true, Gift gets 0, Seal gets 1 and
        // Package gets 2.
        var tabIndex = 0
        GiftTabInfo(
            GiftTabEnum.Gift,
            GiftType.GIFT,
            "\u793c\u7269",
            tabIndex,
            R.drawable.gift_tab_unseleted,
            R.drawable.gift_tab_seleted
        ).let {
            // Stores the tab's position on the shared enum entry, so lookups by enum match this
            // list.
            GiftTabEnum.Gift.setIndex(it.index)
            tabList.add(it)
        }
        // The flags are read fresh on every call, so rebuilding the tabs picks up changes such as
        // the game state set by LovePanelTabGameDataProvider.
        val rsp = RevenueGiftDataFetcher
        if (rsp.isDanmuGameOpen) {
            ++tabIndex
            GiftTabInfo(
                GiftTabEnum.DAMUGAME,
                GiftType.DAMUGAME,
                "\u5c0f\u73a9\u6cd5",
                tabIndex,
                R.drawable.gift_tab_unseleted,
                R.drawable.gift_tab_seleted
            ).let {
                GiftTabEnum.DAMUGAME.setIndex(it.index)
                tabList.add(it)
            }
        }
        if (rsp.isLastSealTabStatus) {
            ++tabIndex
            GiftTabInfo(
                GiftTabEnum.Seal,
                GiftType.PACKAGE,
                "\u76d6\u7ae0",
                tabIndex,
                R.drawable.gift_tab_unseleted,
                R.drawable.gift_tab_seleted
            ).let {
                GiftTabEnum.Seal.setIndex(it.index)
                tabList.add(it)
            }
        }
        if (rsp.isLastGraffitiTabStatus) {
            ++tabIndex
            GiftTabInfo(
                GiftTabEnum.Graffiti,
                GiftType.GIFT,
                "\u624b\u7ed8",
                tabIndex,
                R.drawable.gift_tab_unseleted,
                R.drawable.gift_tab_seleted
            ).let {
                GiftTabEnum.Graffiti.setIndex(it.index)
                tabList.add(it)
            }
        }
        if (rsp.isLastUnionTabStatus) {
            ++tabIndex
            GiftTabInfo(
                GiftTabEnum.Union,
                GiftType.GIFT,
                "\u4e92\u52a8",
                tabIndex,
                R.drawable.gift_tab_unseleted,
                R.drawable.gift_tab_seleted
            ).let {
                GiftTabEnum.Union.setIndex(it.index)
                tabList.add(it)
            }
        }
        // Package is always added, at the position after the last tab that was added.
        ++tabIndex
        GiftTabInfo(
            GiftTabEnum.Package,
            GiftType.PACKAGE,
            "\u5305\u88f9",
            tabIndex,
            R.drawable.gift_tab_unseleted,
            R.drawable.gift_tab_seleted
        ).let {
            GiftTabEnum.Package.setIndex(it.index)
            tabList.add(it)
        }
        // Returns a read-only copy, so callers cannot change the working list.
        return tabList.toList()
    }
}
