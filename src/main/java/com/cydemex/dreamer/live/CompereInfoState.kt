/*
 * Holds one host's user record and passes it to a CompereListener through onGetCompereInfo, with
 * false as the second argument in both calls. invokeInitState sends null as a placeholder, while
 * realInvoke sends whatever updateParams last stored. getAvatar and getUid read the same field and
 * fall back to an empty string or 0.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.garvato.core.user.UserInfo

/**
 * @ClassName CompereInfoState
 *  获取主播信息
 */
class CompereInfoState : LiveInfoListenerBase() {

    /**
     * Stays null until updateParams is called, and updateParams may set it back to null.
     */
    private var compereInfo: UserInfo? = null
    override fun invokeInitState(instance: CompereListener) {
        LogInjectManager.info("Inject_GetCompereInfo", arrayOf("invokeInitState", instance))
        instance.onGetCompereInfo(null, false)
    }

    override fun realInvoke(instance: CompereListener) {
        LogInjectManager.info("Inject_GetCompereInfo", arrayOf("realInvoke", instance))
        instance.onGetCompereInfo(compereInfo, false)
    }

    fun updateParams(compereInfo: UserInfo?) {
        LogInjectManager.info("Inject_GetCompereInfo", arrayOf("updateParams", compereInfo))
        // super.updateParams() runs before the new record is stored.
        super.updateParams()
        this.compereInfo = compereInfo
    }

    fun getAvatar(): String {
        LogInjectManager.info("Inject_GetCompereInfo", arrayOf("getAvatar"))
        return this.compereInfo?.iconUrl ?: ""
    }

    fun getUid(): Long {
        LogInjectManager.info("Inject_GetCompereInfo", arrayOf("getUid"))
        // Before any update this returns 0, so a missing host reads the same as a host whose
        // userId is 0.
        return this.compereInfo?.userId ?: 0
    }
}
