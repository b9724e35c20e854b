// Stand-in for the live host's channel lookup (channel), handed in through Darts by the host: the
// top and sub sid of the channel the user is in, its admin list and speak mode, the signed-in
// user's powers, and closing the user's mic there.
package channel

import com.duowan.mobile.basemedia.api.channel.ChannelApi
import com.yy.core.channel.MobileChannelInfo
import com.yy.mobile.EventBus

interface ChannelInfo2 {
    fun getCurrentTopSid(): Long

    fun getCurrentSubSid(): Long

    val currentChannelLoginUserPowerInfo: Any?
        get() = ChannelApi.Factory.get().currentChannelLoginUserPowerInfo

    val currentChannelAdminListInfo: ChannelAdminListInfo
        get() = ChannelAdminListInfo.current()

    val currentMobileChannelInfo: MobileChannelInfo?
        get() = MobileChannelInfo.of(ChannelApi.Factory.get().currentChannelInfo)

    /** Closes the user's mic: the media SDK tells the room the own mic state is closed (2). */
    fun closeSyriRel() {
        EventBus.getDefault().post(micstate.ChannelStatusEvent(2))
    }
}

/** The top and sub sid as properties, as the room's Kotlin callers read them. */
val ChannelInfo2.currentTopSid: Long
    get() = getCurrentTopSid()

val ChannelInfo2.currentSubSid: Long
    get() = getCurrentSubSid()
