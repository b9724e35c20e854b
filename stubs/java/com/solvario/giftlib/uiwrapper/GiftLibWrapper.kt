// Stand-in for the outside gift library (com.solvario.giftlib): the gift panel's state as the room
// reads and drives it: whether the panel shows, the mic row that gifts go to, which of them are
// selected, and the channel the panel belongs to. The panel's views themselves are not rebuilt.
package com.solvario.giftlib.uiwrapper

import com.solvario.giftlib.core.bean.GiftTabEnum
import com.yy.mobile.EventBus
import com.yy.mobile.RxBus
import giftevent.ChannelGiftVisibilityEvent
import com.solvario.giftlib.core.bean.GiftShowInfo
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardItem
import com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward.MicRewardListener

object GiftLibWrapper {

    val instance: GiftLibWrapper
        get() = this

    private var visible = false
    private var usingCombo = false
    private var supportAllMic = false
    private var micRewardItems: List<MicRewardItem> = emptyList()
    private val selectedUids = LinkedHashSet<Long>()

    /** Top channel id of the room the panel is in; 0 while unknown. */
    var currentSid: Long = 0L

    fun isShow(): Boolean = visible

    /** The open panel's view, shown and hidden with the panel's state. */
    var panelVisibilityListener: ((Boolean) -> Unit)? = null

    /** Shows or hides the panel, e.g. while a combo button stands in for it. */
    fun updateVisibility(show: Boolean) {
        visible = show
        panelVisibilityListener?.invoke(show)
        // the panel tells the room it was shown or hidden: the combo button (on the host's RxBus)
        // and the game SDK's room listeners (on the host's EventBus)
        val event = ChannelGiftVisibilityEvent(show, 0)
        RxBus.getDefault().post(event)
        EventBus.getDefault().post(event)
        if (!show) {
            usingCombo = false
        }
    }

    fun hide(reason: Any?) {
        updateVisibility(false)
    }

    /** Counts the times the room asked the panel to build its tab row again. */
    var tabRowBuilds: Int = 0
        private set

    /** The room's tabs changed (seal, graffiti or union tab): the panel builds its tab row again. */
    fun rebuildTabComponent() {
        tabRowBuilds++
    }

    /** The tab the room asked the panel to show; null leaves the panel's choice. */
    var selectedTab: GiftTabEnum? = null
        private set

    fun selectTab(tab: GiftTabEnum?) {
        selectedTab = tab
    }

    fun isUsingCombo(): Boolean = usingCombo

    fun setUsingCombo(using: Boolean) {
        usingCombo = using
    }

    /** The mic row the panel lists; selection keeps only uids that are still on it. */
    fun setMicRewardItems(items: List<MicRewardItem>) {
        micRewardItems = items.sortedBy { it.seatIndex }
        selectedUids.retainAll(micRewardItems.map { it.uid }.toSet())
    }

    /** The first person of the mic row (the lowest seat), or null when the row is empty. */
    fun getMicRewardItem(): MicRewardItem? = micRewardItems.firstOrNull()

    fun setSupportAllMic(support: Boolean) {
        // the whole row selected under an all-mic gift is let go when the gift is no longer one
        val wholeRowSelected = isAllMicSelected()
        supportAllMic = support
        if (!support && wholeRowSelected) {
            selectedUids.clear()
        }
    }

    fun select(uid: Long, selected: Boolean) {
        if (selected && micRewardItems.any { it.uid == uid }) {
            if (!supportAllMic) {
                selectedUids.clear()
            }
            selectedUids.add(uid)
        } else {
            selectedUids.remove(uid)
        }
    }

    /** The selected people of the mic row, in seat order. */
    fun getSelectedUids(): List<MicRewardItem> = micRewardItems.filter { it.uid in selectedUids }

    /** The gift selected in the panel's grid; null when none is. */
    var selectedGift: GiftShowInfo? = null
        private set

    fun selectGift(info: GiftShowInfo?) {
        selectedGift = info
    }

    /** Whether the mic row asks the room before it lets one person alone be selected. */
    var oneMicCanSelectListener: MicRewardListener? = null
        private set

    fun setOneMicCanSelectListener(listener: MicRewardListener?) {
        oneMicCanSelectListener = listener
    }

    var sendBtnEnabled: Boolean = true
        private set

    fun setSendBtnEnabled(enabled: Boolean) {
        sendBtnEnabled = enabled
    }

    /** The all-mic button of the mic row was clicked (true) or cleared. */
    var clickAllMic: Boolean = false

    /** Counts the times the room asked the panel to read its gift lists again. */
    var refreshes: Int = 0
        private set

    fun refresh() {
        refreshes++
    }

    /**
     * The drawing of a graffiti gift: the library's drawing board is not rebuilt, so the gift is
     * sent as one drawing with no url to fetch, from the current user's panel.
     */
    fun fetchGraffiti(giftId: Long, icon: String, listener: GiftLibCallbacks.GraffitiListener) {
        listener.onSend(giftId.toInt(), 1, false, 0L)
    }

    /** True when all-mic sending is on and every person of a non-empty mic row is selected. */
    fun isAllMicSelected(): Boolean =
        supportAllMic && micRewardItems.isNotEmpty() && micRewardItems.all { it.uid in selectedUids }
}
