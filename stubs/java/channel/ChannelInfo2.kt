// Stand-in for the live host's channel lookup (channel), handed in through Darts by the host: the
// top and sub sid of the channel the user is in.
package channel

interface ChannelInfo2 {
    fun getCurrentTopSid(): Long

    fun getCurrentSubSid(): Long
}
