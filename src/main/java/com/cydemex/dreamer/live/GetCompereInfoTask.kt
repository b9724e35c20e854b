/*
 * Holds the compere's UserInfo and reports it through onGetCompereInfo with the second argument
 * false, which sets it apart from the other-compere task. The initial state reports null instead.
 */
package com.cydemex.dreamer.live

import com.garvato.core.user.UserInfo

internal class GetCompereInfoTask: InitStateInvoker() {
    private var compereInfo: UserInfo? = null
    fun updateParams(compereInfo: UserInfo?) {
        super.updateParams()
        this.compereInfo = compereInfo
    }

    /**
     * While no info has been set, the getters fall back to 0 and an empty string.
     */
    fun getUid(): Long {
        return compereInfo?.userId ?: 0L
    }

    fun getAvatar(): String {
        return compereInfo?.iconUrl ?: ""
    }

    override fun invokeInitState(instance: LiveRoomInfoListener) {
        instance.onGetCompereInfo(null,false)
    }

    override fun realInvoke(instance: LiveRoomInfoListener) {
        instance.onGetCompereInfo(compereInfo,false)
    }
}
