// Stand-in for the host's user card (com.yy.dreamer.usercard): the entries of the card's manager
// list (kick out, ban chat, the channel's user actions). The channel's admin commands belong to the
// host's channel server; here a tap logs the command and closes the card.
package com.yy.dreamer.usercard.mgitem

import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.widget.dialog.ActionItem

interface UserCardMgItem {
    fun buildItem(): ActionItem

    fun onCreate() {}

    fun onDestroy() {}
}

private fun adminItem(name: String, command: String, uid: Long, dismiss: () -> Unit) = ActionItem(name) {
    Logger.info("UserCard", "#ucard# $command uid:$uid")
    dismiss()
}

class KickOutItem(private val uid: Long, private val dismiss: () -> Unit) : UserCardMgItem {
    override fun buildItem() = adminItem("踢出频道", "kickOut", uid, dismiss)
}

class BanChatItem(private val uid: Long, private val dismiss: () -> Unit) : UserCardMgItem {
    override fun buildItem() = adminItem("禁止发言", "banChat", uid, dismiss)
}

/** The channel's user actions, shown as a second list through showList. */
class ChannelUserItem(
    private val uid: Long,
    private val dismiss: () -> Unit,
    private val showList: (List<ActionItem>) -> Unit
) : UserCardMgItem {
    override fun buildItem() = ActionItem("频道用户管理") {
        showList(listOf(adminItem("直接踢出", "directKick", uid, dismiss)))
    }
}
