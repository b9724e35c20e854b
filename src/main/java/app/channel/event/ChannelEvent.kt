/*
 * Holds two private Long ids, sid and ssid, each defaulting to zero.
 */
package app.channel.event

data class ChannelEvent(private val sid:Long = 0,
                   private val ssid:Long = 0)
