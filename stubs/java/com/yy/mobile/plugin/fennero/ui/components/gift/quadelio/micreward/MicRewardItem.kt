// Stand-in for the host program's gift panel (com.yy.mobile.plugin.fennero): one person on the
// panel's row of mics that a gift can be sent to (seat index, uid, avatar, nick, seat title).
package com.yy.mobile.plugin.fennero.ui.components.gift.quadelio.micreward

data class MicRewardItem(
    val seatIndex: Int,
    val uid: Long,
    val avatar: String?,
    val nickName: String?,
    val title: String?
)
