// Stand-in for the outside gift library's panel (quadelio, handed in through Darts by the host):
// the tab the panel shows and the gift selected in it.
package quadelio

import com.solvario.giftlib.core.bean.GiftTabEnum

interface QuadeLioGuide {
    val currentTab: GiftTabEnum?

    fun getSelectedGift(): SelectedGift?

    /** The mic row's all-mic button was clicked (true) or cleared. */
    fun setClickAllMic(clicked: Boolean) {
    }
}

/** The gift selected in the panel. */
class SelectedGift(private val showInfo: SelectedGiftShowInfo?) {
    fun getShowInfo(): SelectedGiftShowInfo? = showInfo

    val giftShowInfo: SelectedGiftShowInfo?
        get() = showInfo
}

/** How the panel shows the selected gift: its id and name. */
data class SelectedGiftShowInfo(val id: Int, val name: String)
