/*
 * Tracks whether the host's subscribe button should be visible and reports it through
 * onVisibleSubscribeBtn, with false as the second argument. The initial state reports hidden.
 * realInvoke reports the flag last passed to updateParams. getSubScribeState exposes the inverse
 * of that flag.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * @ClassName CompereSubscribeState
 */
class CompereSubscribeState : LiveInfoListenerBase() {
    /**
     * Starts as false, which matches what invokeInitState reports.
     */
    private var subscribeVisible: Boolean = false

    override fun invokeInitState(instance: CompereListener) {
        LogInjectManager.info("Inject_CompereSubscribeBtn", arrayOf("invokeInitState", instance))
        instance.onVisibleSubscribeBtn(false, false)
    }

    override fun realInvoke(instance: CompereListener) {
        LogInjectManager.info("Inject_CompereSubscribeBtn", arrayOf("realInvoke", instance))
        instance.onVisibleSubscribeBtn(subscribeVisible, false)
    }

    fun getSubScribeState(): Boolean {
        LogInjectManager.info("Inject_CompereSubscribeBtn", arrayOf("getSubScribeState"))
        // Returns the negation of the stored flag. After updateParams(true) it returns false;
        // before any update, or after updateParams(false), it returns true.
        return !subscribeVisible
    }

    fun updateParams(subscribeVisible: Boolean) {
        LogInjectManager.info("Inject_CompereSubscribeBtn", arrayOf("updateParams", subscribeVisible))
        // The base update runs first, and then the flag is stored.
        super.updateParams()
        this.subscribeVisible = subscribeVisible
    }
}
