package com.cydemex.dreamer.live

/**
 * State holder for one kind of live info: until a subclass marks itself initialized, invoke sends
 * the default callback, afterwards the stored values; clear returns to the default.
 */
abstract class LiveInfoListener {
    private var initState = true

    abstract fun invokeInitState(instance: LiveInfoCallback)

    abstract fun realInvoke(instance: LiveInfoCallback)

    fun invoke(instance: LiveInfoCallback) {
        if (initState) invokeInitState(instance) else realInvoke(instance)
    }

    fun markInitialized() {
        initState = false
    }

    fun clear() {
        initState = true
    }
}
