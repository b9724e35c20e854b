/*
 * Routes each CompereListener to one of two subclass callbacks by a flag: invokeInitState while it
 * is set, realInvoke once updateParams clears it, and clear resets it.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

abstract class LiveInfoListenerBase {
    // Listeners get the initial state until updateParams() is called
    private var initState = true

    fun invoke(instance: CompereListener) {
        LogInjectManager.info("Inject_Method", arrayOf<Any?>("invoke", instance))
        // The branch is picked on each call, so the same listener can be served by either callback
        // at different times.
        if (initState) {
            invokeInitState(instance)
            Logger.info("ILiveInfoListener", javaClass.simpleName + " invokeInitState")
        } else {
            realInvoke(instance)
            Logger.debug("ILiveInfoListener", javaClass.simpleName + " realInvoke")
        }
    }

    abstract fun invokeInitState(instance: CompereListener)
    abstract fun realInvoke(instance: CompereListener)

    fun updateParams() {
        LogInjectManager.info("Inject_Method", arrayOf<Any?>("updateParams"))
        initState = false
    }

    fun clear() {
        LogInjectManager.info("Inject_Method", arrayOf<Any?>("clear"))
        // Sends later invoke calls back to invokeInitState.
        initState = true
    }
}
