/*
 * Tracks whether the subscribe button is visible for a LiveInfoCallback, and passes false as the
 * second argument in both invokeInitState and realInvoke.
 */
package com.cydemex.dreamer.live

class SubscribeVisibilityState: LiveInfoListener() {

    override fun invokeInitState(instance: LiveInfoCallback) {
        instance.onVisibleSubscribeBtn(false, false)
    }

    override fun realInvoke(instance: LiveInfoCallback) {
        instance.onVisibleSubscribeBtn(subscribeVisible, false)
    }

    private var subscribeVisible = false

    /**
     * True until setSubscribeVisible(true) is called, because the flag starts as false.
     */
    fun isSubscribeHidden(): Boolean {
        return !subscribeVisible
    }

    fun setSubscribeVisible(visible: Boolean) {
        markInitialized()
        subscribeVisible = visible
    }

}
