/*
 * Callback that, given user info, builds a channel chat message of type 900. The message carries
 * that user's uid, nick, avatar and noble data, plus text that @-mentions their nick. It is then
 * added to the channel chat through the IChannelChatApi obtained from CoreApiManager.
 */
package com.cydemex.dreamer.host

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.core.user.bean.ZyUserInfo
import com.yy.mobile.plugin.fennero.core.api.IChannelChatApi
import com.yy.mobile.plugin.fennero.core.entity.ChannelChatMessage
import com.yy.mobile.ylink.bridge.CoreApiManager

internal object GuidMsgCallback : Function1<ZyUserInfo?, Unit> {

    override fun invoke(zyUserInfo: ZyUserInfo?) {
        LogInjectManager.info("Inject_ScribeCompareTimer\$addGuidMsg\$1", "invoke", zyUserInfo)
        // A null user info leaves the chat untouched.
        zyUserInfo?.let {
            val channelMessage = ChannelChatMessage()
            channelMessage.uid = it.uid
            channelMessage.nick = it.nick
            channelMessage.avatar = it.avatar
            channelMessage.type = 900
            channelMessage.nobleMsg = it.nobleMsg
            channelMessage.content =
                    "@" + channelMessage.nick + "，你好像很喜欢这个主持，订阅主持不错过她下次开播哦~"
            // Each message gets a new guid from GuidMessageHelper, so repeated calls add distinct
            // messages.
            channelMessage.guid = GuidMessageHelper.createGuid()
            (CoreApiManager.getInstance()
                    .getApi(IChannelChatApi::class.java) as IChannelChatApi).addChannelMessage(
                    channelMessage
            )
        }
    }

}
