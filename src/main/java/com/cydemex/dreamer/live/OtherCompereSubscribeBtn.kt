/*
 * Reports the subscribe button's visibility to a LiveRoomInfoListener through InitStateInvoker:
 * hidden in the initial state, then the last value given to updateParams.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager

internal class OtherCompereSubscribeBtn : InitStateInvoker() {
    //是否显示预约按钮
    private var subscribeBtnVisible = false

    override fun invokeInitState(instance: LiveRoomInfoListener) {
        LogInjectManager.info("Inject_OtherCompereSubscribeBtn", arrayOf<Any?>("invokeInitState", instance))
        // The initial state always reports the button hidden, whatever was stored before clear.
        instance.onVisibleSubscribeBtn(false, true)
    }

    override fun realInvoke(instance: LiveRoomInfoListener) {
        LogInjectManager.info("Inject_OtherCompereSubscribeBtn", arrayOf<Any?>("realInvoke", instance))
        instance.onVisibleSubscribeBtn(subscribeBtnVisible, true)
    }

    /**
     * 是否显示预约按钮
     */
    fun updateParams(subscribeBtnVisible: Boolean) {
        LogInjectManager.info("Inject_OtherCompereSubscribeBtn", arrayOf<Any?>("updateParams", subscribeBtnVisible))
        // Leaves the initial mode and stores the flag in one call, so the next invoke reports this
        // value.
        super.updateParams()
        this.subscribeBtnVisible = subscribeBtnVisible
    }
}
