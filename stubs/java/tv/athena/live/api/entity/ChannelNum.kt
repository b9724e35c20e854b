// Stand-in for the live SDK's channel address (media engine): top channel, sub channel and kind.
package tv.athena.live.api.entity

data class ChannelNum(val sid: String, val ssid: String, val type: Int)
