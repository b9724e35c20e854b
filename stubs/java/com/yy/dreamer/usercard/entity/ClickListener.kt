// Stand-in for the host's user card (com.yy.dreamer.usercard): the callbacks of the card's
// buttons and the sources of its extra button rows.
package com.yy.dreamer.usercard.entity

interface ClickListener {
    fun onClick()
}

interface ItemClickListener : ClickListener

interface ClickAction {
    fun onClick()
}

/** What a link-mic or mic-sequence button tells its card: the action ran, or a message to show. */
interface BottomItemCallback {
    fun onCall()

    fun toast(s: String?)
}

interface BottomItemApi {
    fun getLinkMic(uid: Long, callback: BottomItemCallback): BottomItem

    fun getMicSequence(uid: Long, callback: BottomItemCallback): BottomItem
}

/** The two extra rows under the card's buttons; null or empty for none. */
interface UserCardExtInfoApi {
    fun getBottomFirstExtInfo(): List<BottomItem>?

    fun getBottomSecondExtInfo(): List<BottomItem>?
}
