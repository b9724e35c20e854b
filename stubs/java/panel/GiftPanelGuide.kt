// Stand-in for the outside gift library's panel (panel): what the open panel has selected, as the
// room's send controller reads it: the gift, the amount option and the tab.
package panel

import com.solvario.giftlib.core.bean.GiftShowInfo
import com.solvario.giftlib.core.bean.GiftTabEnum

typealias ChannelSessionApi = giftamount.GiftAmountInfo

interface GiftPanelGuide {
    fun getSelectedGift(): PanelSelectedGift?

    fun getAmountInfo(): ChannelSessionApi

    fun getCurrentTab(): GiftTabEnum?
}

class PanelSelectedGift(val giftShowInfo: GiftShowInfo)
