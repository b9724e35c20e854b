package session

import app.channel.service.ChannelServiceDelegate

/** The room the play requests belong to: its sub channel. */
object SessionInfo {
    @JvmStatic
    fun subSid(): Long = ChannelServiceDelegate.subSid()
}
