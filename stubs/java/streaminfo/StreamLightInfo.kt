// Stand-in for the platform's stream light message (streaminfo): one gift shown as a stream light, at
// a level and combo hit, in a slot (pos), after a delay.
package streaminfo

import com.yy.mobile.plugin.fennero.ui.components.gift.torlatec.StreamBroadInfoBean

class StreamLightInfo(val level: Int, val info: StreamBroadInfoBean?, val currentHit: Int) {
    var delayTime: Long = 0
    var pos: Int = 1
    var type: Int = 0
}
