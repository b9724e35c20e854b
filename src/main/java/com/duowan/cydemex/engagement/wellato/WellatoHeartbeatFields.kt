/*
 * Copies a room's sid, ssid and compere uid into the statistics SDK heartbeat fields, or resets
 * all three to null.
 */
package com.duowan.cydemex.engagement.wellato

import com.yy.hiidostatis.api.WellatoSDK
import kotlin.jvm.JvmStatic

class WellatoHeartbeatFields(val sid: Long, val ssid: Long, val compereUid: Long) {

    init {
        // Throws IllegalArgumentException if sid or ssid is zero or negative, while compereUid is
        // not checked.
        require(!(sid <= 0 || ssid <= 0)) //主播 sid, ssid 必须有效
    }

    fun update() = setWellatoHeartbeatField(sid.toString(), ssid.toString(), compereUid.toString())

    companion object {

        @JvmStatic fun clear(){
            setWellatoHeartbeatField(null, null, null)
        }

        // Values arrive as decimal strings, so sid 1234 is sent as "1234".
        private fun setWellatoHeartbeatField(sid: String?, subsid: String?, auid: String?) {
            WellatoSDK.instance().setHeartbeatField("sid", sid)
            WellatoSDK.instance().setHeartbeatField("subsid", subsid)
            WellatoSDK.instance().setHeartbeatField("auid", auid)
        }
    }
}
