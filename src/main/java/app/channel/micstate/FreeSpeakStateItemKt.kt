/*
 * Decides the free-speech right from a channel role and the free-voice switch.
 */
package app.channel.micstate

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.garvato.core.channel.ChannelLoginUserPowerInfo

/**
 * 自由发言权限.
 */
fun ChannelLoginUserPowerInfo.getRightFreeVoice(): Boolean {
    LogInjectManager.info("Inject_FreeSpeakStateItemKt", arrayOf<Any?>("getRightFreeVoice", this))
    // The sub channel's role wins over the top channel's; with neither present the role is 0,
    // which gives false.
    val mySelfRole = (channelRolerMap[subSid] ?: channelRolerMap[topSid]) ?: 0
    // 角色值在 [150, 256) 内且开启自由发言
    return mySelfRole >= 150 && mySelfRole < 256 && isFreeVoice
}
