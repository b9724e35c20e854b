/*
 * Holds the other host's user record and passes it through the same onGetCompereInfo callback used
 * by CompereInfoState, but with true as the second argument in both calls. invokeInitState sends
 * null, and realInvoke sends the record last given to updateParams.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.garvato.core.user.UserInfo

/**
 * @ClassName OtherCompereInfoState
 * 获取另一主播信息
 */
class OtherCompereInfoState:LiveInfoListenerBase() {
    private var compereInfo: UserInfo? = null
    override fun invokeInitState(instance: CompereListener) {
        LogInjectManager.info("Inject_GetOtherCompereInfo", arrayOf("invokeInitState", instance))
        // The true flag is what separates this report from the first host's report, which passes
        // false.
        instance.onGetCompereInfo(null,true)
    }

    override fun realInvoke(instance: CompereListener) {
        LogInjectManager.info("Inject_GetOtherCompereInfo", arrayOf("realInvoke", instance))
        instance.onGetCompereInfo(compereInfo,true)
    }

    fun updateParams(compereInfo: UserInfo?){
        LogInjectManager.info("Inject_GetOtherCompereInfo", arrayOf("updateParams", compereInfo))
        // The base update runs before the record is stored.
        super.updateParams()
        this.compereInfo = compereInfo
    }
}
