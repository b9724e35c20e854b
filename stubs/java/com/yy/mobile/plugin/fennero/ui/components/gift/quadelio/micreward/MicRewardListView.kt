// Stand-in for the host program's gift panel (com.yy.mobile.plugin.fennero): the row of mics a
// gift can be sent to. It holds the people the room's reward provider lists, shows their names and
// hands them to the panel's state (GiftLibWrapper), where a tap on one selects them; callback tells
// whether the row has anyone to show.
package com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solvario.giftlib.uiwrapper.GiftLibWrapper

open class MicRewardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val callback: ((Boolean) -> Unit)? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    private val items = mutableListOf<MicRewardItem>()

    val allRewardListInfo: List<MicRewardItem>
        get() = items.toList()

    fun setRewardList(list: List<MicRewardItem>) {
        updateAlvoRioListNew(list.toMutableList())
    }

    fun setItems(list: List<MicRewardItem>) = setRewardList(list)

    fun setRewardItems(list: List<MicRewardItem>) = setRewardList(list)

    open fun updateAlvoRioListNew(list: MutableList<MicRewardItem>) {
        items.clear()
        items.addAll(list)
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = "${item.title ?: ""} ${item.nickName ?: ""}"
                // a tap chooses the person as the gift's receiver, or lets them go
                setOnClickListener { GiftLibWrapper.select(item.uid, GiftLibWrapper.getSelectedUids().none { it.uid == item.uid }) }
            })
        }
        // the panel's state keeps the row: the receivers chosen and the send read it there
        GiftLibWrapper.setMicRewardItems(items.toList())
        callback?.invoke(items.isNotEmpty())
    }

    /** Whether the row shows its all-mic button (hidden while an open game shows). */
    var allMicViewVisible: Boolean = true
        private set

    fun setAllMicViewVisible(visible: Boolean) {
        allMicViewVisible = visible
    }

    fun release() {
        items.clear()
        removeAllViews()
    }
}
