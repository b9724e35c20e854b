/*
 * Keeps a subscribed flag for a LiveRoomInfoListener. The initial state reports the subscribe
 * button as not visible. The real call passes the flag stored by updateParams.
 */
package com.cydemex.dreamer.live

internal class CompereSubscribeBtnTask: InitStateInvoker() {
    private var subscribed = false

    public fun updateParams(subscribed: Boolean) {
        super.updateParams()
        this.subscribed = subscribed
    }

    public fun getSubscribeState(): Boolean{
        return !subscribed
    }

    override fun invokeInitState(instance: LiveRoomInfoListener) {
        instance.onVisibleSubscribeBtn(false, false)
    }

    override fun realInvoke(instance: LiveRoomInfoListener) {
        instance.onVisibleSubscribeBtn(subscribed, false)
    }
}
