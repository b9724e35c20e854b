/*
 * Builds a channel chat message from a user's info and adds it to the channel's public screen
 * through IChannelChatApi. A null user adds nothing.
 */
package com.cydemex.dreamer.host

import com.yy.core.user.bean.ZyUserInfo
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.ChannelMessage
import com.yy.mobile.ylink.bridge.CoreApiManager

/**
 * 向频道公屏添加订阅主持的引导消息
 */
internal object GuidMsgSender : (ZyUserInfo?) -> Unit {

    override fun invoke(info: ZyUserInfo?) {
        info?.run {
            val msg = ChannelMessage().apply {
                uid = info.uid
                nick = info.nick
                avatar = info.avatar
                type = 900
                nobleMsg = info.nobleMsg
                // The greeting addresses the user by nick and asks them to subscribe to the host.
                content = "@${info.nick}，你好像很喜欢这个主持，订阅主持不错过她下次开播哦~"
                tag = ChannelMsgTags.defaultTag()
            }
            CoreApiManager.getInstance().getApi(IChannelChatApi::class.java).addChannelMessage(msg)
        }
    }
}
