/*
 * Keeps the channel user list from the latest user-info page event. Each key-value record becomes
 * a uid, sex and nick, and ChannelUserList observers are notified after every page.
 */
package com.duowan.cydemex.yysdkpackage.channel

import com.duowan.cydemex.yysdkpackage.login.UserSex
import com.yy.androidlib.util.notification.NotificationCenter
import com.bratevik.outlet.SessEvent

class ChannelUserList {

    data class ChannelUserInfo(var uid: Long, var sex: UserSex, var nick: String)

    val userList = ArrayList<ChannelUserInfo>()


    fun onUInfoPage(evt: SessEvent.ETSessUInfoPage) {
        /**
         * Each page replaces the list instead of appending, so only the most recent page's users
         * remain.
         */
        userList.clear()

        userList.addAll(evt.uinfos.map {
            toChannelUserInfo(it)
        })

        NotificationCenter.getObserver(ChannelApiCallback.ChannelUserList::class.java).onChannelUserListChange(userList, evt.subSid, evt.pos)
    }

    fun toChannelUserInfo(v: SessEvent.SessUInfoKeyVal): ChannelUserInfo {
        // 3: gender key, 100: nick key
        return ChannelUserInfo(
                uid = v.uid,
                sex = UserSex.ofValue(v.getIntVal(3)),
                nick = String(v.getStrVal(100), Charsets.UTF_8)
        )
    }


    fun reset() {
        userList.clear()
    }
}
