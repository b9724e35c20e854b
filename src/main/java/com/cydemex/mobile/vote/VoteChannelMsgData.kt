/*
 * Carries one broadcast chat message: sender and channel ids, text and nicknames.
 */
package com.cydemex.mobile.vote

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.core.room.protocol.BaseEntity

/***
 *  广播 聊天信息
 */
@Keep
data class VoteChannelMsgData(
        val uid: Long,
        val sid: Long,
        val ssid: Long,
        val content: String?,
        val nick: String?,
        val nickExt: String?

) : BaseEntity() {

    fun getContentMsg(): String? {
        LogInjectManager.info("Inject_VoteChannelMsgData", arrayOf("getContentMsg"))
        // Removes every literal ${nick} placeholder, matching case; null content stays null.
        return content?.replace("\${nick}", "", false)
    }
}
