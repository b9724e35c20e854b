// Stand-in for the host program's gift panel (com.yy.mobile.plugin.fennero): one person on the
// panel's row of mics that a gift can be sent to (seat index, uid, avatar, nick, seat title, and
// whether the row starts with them selected).
package com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward

data class MicRewardItem @JvmOverloads constructor(
    val seatIndex: Int,
    val uid: Long,
    val avatar: String?,
    val nickName: String?,
    val title: String?,
    val selected: Boolean = true
) {
    val userId: Long
        get() = uid
}
