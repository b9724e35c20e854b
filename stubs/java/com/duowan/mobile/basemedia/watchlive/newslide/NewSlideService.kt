// Stand-in for the live host's up/down slide session (host program, not rebuilt): the channel the
// slide list shows now. The host registers an implementation through DartsApi.
package com.duowan.mobile.basemedia.watchlive.newslide

/** One channel of the slide list: its top channel id and sub channel id, as the host keeps them. */
data class SlideChannelNode(val sid: String?, val ssid: String?)

interface NewSlideService {
    /** The channel shown now, or null when the list has none; [refresh] asks the host to re-read it. */
    fun current(refresh: Boolean): SlideChannelNode?
}
