// Stand-in for the live host's anchor video-auth result (session.ChannelSessionApi), which no
// registry serves: what the plugin hands the host when it asks whether the anchor may go live.
package session

data class ChannelSessionApi(val openVideo: Boolean, val authorized: Boolean)
