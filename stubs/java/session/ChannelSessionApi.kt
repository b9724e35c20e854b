// Stand-in for the live host's session info (session.ChannelSessionApi), which no registry serves:
// the anchor video-auth result the plugin hands the host when it asks whether the anchor may go live,
// or, for a tapped stream light, the gift broadcast it shows (bean).
package session

import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean

data class ChannelSessionApi(val openVideo: Boolean, val authorized: Boolean) {
    var bean: StreamBroadInfoBean? = null
        private set

    constructor(bean: StreamBroadInfoBean?) : this(false, false) {
        this.bean = bean
    }
}
