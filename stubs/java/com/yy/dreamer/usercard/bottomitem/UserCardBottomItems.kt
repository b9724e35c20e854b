// Stand-in for the host's user card (com.yy.dreamer.usercard): the card's own bottom buttons.
// Report, chat and follow belong to the host's screens and servers; here they are labels whose
// tap is logged (follow keeps its state on the card). Link-mic and mic-sequence hand their tap to
// the callback their card gave.
package com.yy.dreamer.usercard.bottomitem

import android.app.Activity
import com.yy.dreamer.usercard.entity.BottomItemCallback
import com.yy.dreamer.usercard.entity.ClickListener
import com.yy.dreamer.usercard.entity.UserCardBottomItem
import com.yy.mobile.plugin.fennero.core.api.ChannelApi
import com.yy.mobile.util.log.Logger

private class LoggedClick(private val what: String, private val uid: Long) : ClickListener {
    override fun onClick() {
        Logger.info("UserCard", "#ucard# $what uid:$uid")
    }
}

class UserCardBottomItemReport(uid: Long, private val channelApi: ChannelApi?) : UserCardBottomItem(uid) {
    override val text: String get() = "举报"
    override val clickListener: ClickListener get() = LoggedClick("report", userId)
}

class UserCardBottomItemChat(private val activity: Activity?, uid: Long) : UserCardBottomItem(uid) {
    override val text: String get() = "私聊"
    override val clickListener: ClickListener get() = LoggedClick("chat", userId)
}

open class UserCardBottomItemFocus(private val activity: Activity?, uid: Long) : UserCardBottomItem(uid) {
    private var focused = false

    fun setFocused(focused: Boolean) {
        this.focused = focused
    }

    fun isFocused() = focused

    override val text: String get() = if (focused) "已关注" else "关注"

    override val clickListener: ClickListener
        get() = object : ClickListener {
            override fun onClick() {
                focused = !focused
                Logger.info("UserCard", "#ucard# focus uid:$userId $focused")
            }
        }
}

class LinkMicBottomItem(uid: Long, private val callback: BottomItemCallback) : UserCardBottomItem(uid) {
    override val text: String get() = "连麦"
    override val clickListener: ClickListener
        get() = object : ClickListener {
            override fun onClick() = callback.onCall()
        }
}

class MicSequenceBottomItem(uid: Long, private val callback: BottomItemCallback) : UserCardBottomItem(uid) {
    override val text: String get() = "排麦"
    override val clickListener: ClickListener
        get() = object : ClickListener {
            override fun onClick() = callback.onCall()
        }
}
