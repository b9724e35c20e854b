/*
 * Mirrors the compere-info task for the other compere. It uses the same onGetCompereInfo callback
 * but passes true as the flag, and reports null as the initial state.
 */
package com.cydemex.dreamer.live

import com.garvato.core.user.UserInfo

internal class GetOtherCompereInfoTask: InitStateInvoker() {
    private var otherCompereInfo: UserInfo? = null
    fun updateParams(otherCompereInfo: UserInfo?) {
        super.updateParams()
        this.otherCompereInfo = otherCompereInfo
    }

    override fun invokeInitState(instance: LiveRoomInfoListener) {
        instance.onGetCompereInfo(null,true)
    }

    override fun realInvoke(instance: LiveRoomInfoListener) {
        instance.onGetCompereInfo(otherCompereInfo,true)
    }
}
