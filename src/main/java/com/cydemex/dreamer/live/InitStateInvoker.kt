/*
 * Chooses, on each invoke, which of two abstract callbacks runs on a LiveRoomInfoListener.
 * Subclass callbacks run in the initial mode until updateParams clears the flag, and in the state
 * mode after that, until clear brings back the initial mode.
 */
package com.cydemex.dreamer.live

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger

internal abstract class InitStateInvoker {
    /**
     * Starts true, so a new or cleared invoker calls invokeInitState rather than realInvoke.
     */
    private var initState = true

    /**
     * 初始化状态的自定义回调
     */
    abstract fun invokeInitState(instance: LiveRoomInfoListener)

    /**
     * 已经有状态的回调
     */
    abstract fun realInvoke(instance: LiveRoomInfoListener)

    /**
     * 传入参数发生改变
     */
    fun updateParams() {
        LogInjectManager.info("Inject_Method", arrayOf<Any?>("updateParams"))
        initState = false
    }

    operator fun invoke(instance: LiveRoomInfoListener) {
        LogInjectManager.info("Inject_Method", arrayOf<Any?>("invoke", instance))
        if (initState) {
            invokeInitState(instance)
            Logger.info("ILiveInfoListener", javaClass.getSimpleName() + " invokeInitState")
        } else {
            realInvoke(instance)
            Logger.debug("ILiveInfoListener", javaClass.getSimpleName() + " realInvoke")
        }
    }

    fun clear() {
        LogInjectManager.info("Inject_Method", arrayOf<Any?>("clear"))
        initState = true
    }
}
