/*
 * Reads channel info from the JoinChannelEvent given at construction.
 */
package torsania

import joinchannel.JoinChannelEvent
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.garvato.core.channel.ChannelInfo

/**
 * 获取频道信息
 */
class ChannelInfoFetcher(private val event: JoinChannelEvent) {

    /**
     * 使用入频事件中的频道信息, 没有时返回空的 ChannelInfo
     */
    fun getChannelInfo(): ChannelInfo {
        LogInjectManager.info(
            "Inject_TorsaNiaChannelSuccessEvent",
            "getInfo",
        )
        // If either link in the chain is null, each call builds a new default ChannelInfo, so
        // callers never receive null.
        return this.event.channelJoinEvent?.channelInfo ?: ChannelInfo()
    }
}
