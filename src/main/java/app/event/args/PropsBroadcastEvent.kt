/*
 * Carries a props broadcast and an enabled flag, both set only in the constructor; getMBroadcast
 * logs each read before returning the broadcast.
 */
package app.event.args

import app.proto.PropsAppServiceBroadcast
import com.baidu.yy.mobile.pandora.base.LogInjectManager

class PropsBroadcastEvent {
    // 道具广播返回体
    private val mBroadcast: PropsAppServiceBroadcast
    /**
     * Set from the constructor's enabled argument.
     */
    private val isEnabled: Boolean

    constructor(mBroadcast: PropsAppServiceBroadcast, enabled: Boolean) : super() {
        this.mBroadcast = mBroadcast
        this.isEnabled = enabled
    }

    fun getMBroadcast(): PropsAppServiceBroadcast {
        LogInjectManager.info("Inject_PropsAppServiceBroadcast_EventArgs", arrayOf<Any>("getMBroadcast"))
        return mBroadcast
    }
}
