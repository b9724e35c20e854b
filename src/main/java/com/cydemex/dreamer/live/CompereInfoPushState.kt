/*
 * Holds the compere's user info for a LiveInfoCallback: invokeInitState passes null, realInvoke
 * passes the stored value, and both pass true as the second argument.
 */
package com.cydemex.dreamer.live

import com.garvato.core.user.UserInfo

class CompereInfoPushState : LiveInfoListener() {

    override fun invokeInitState(instance: LiveInfoCallback) {
        instance.onGetCompereInfo(null, true)
    }

    override fun realInvoke(instance: LiveInfoCallback) {
        instance.onGetCompereInfo(compereInfo, true)
    }

    private var compereInfo: UserInfo? = null

    fun setCompereInfo(info: UserInfo?) {
        markInitialized()
        compereInfo = info
    }

}
