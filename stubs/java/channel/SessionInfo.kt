// Stand-in for the live host's session info (channel), as the party's seat cell names it: the top and
// sub sid of the channel the user is in, from the plugin's channel service.
package channel

import app.channel.service.ChannelServiceDelegate

object SessionInfo {
    fun topSid(): Long = ChannelServiceDelegate.topSid()

    fun subSid(): Long = ChannelServiceDelegate.subSid()
}
