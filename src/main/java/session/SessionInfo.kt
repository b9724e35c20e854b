package session

import app.channel.service.ChannelServiceDelegate

/** The channel the user is in, as the multi-video models name it (the app's channel service). */
object SessionInfo {
    @JvmField
    val instance: SessionInfo = this

    @JvmStatic
    fun subSid(): Long = ChannelServiceDelegate.subSid()

    @JvmStatic
    fun topSid(): Long = ChannelServiceDelegate.topSid()
}
