// Stand-in for the live host's channel lookup (channel), handed in through Darts by the host: the
// top and sub sid of the channel the user is in, and the signed-in user's powers there.
package channel

interface ChannelInfo2 {
    fun getCurrentTopSid(): Long

    fun getCurrentSubSid(): Long

    val currentChannelLoginUserPowerInfo: Any?
        get() = com.duowan.mobile.basemedia.api.channel.ChannelApi.Factory.get().currentChannelLoginUserPowerInfo
}
