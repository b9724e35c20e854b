/*
 * Forwards power updates to a set of listeners and drops any update equal to the last one
 * forwarded. Registration and forwarding share the same set.
 */
package mic.power

import app.channel.micstate.PowerListener
import com.baidu.yy.mobile.pandora.base.LogInjectManager

/**
 * 开麦权限变化分发,仅在权限值改变时通知所有监听者
 */
class BrimeRaDispatcher : PowerListener {

    /**
     * Because this is a set, adding the same listener twice has no extra effect.
     */
    private val listeners = mutableSetOf<PowerListener>()

    /**
     * Null means nothing has been forwarded yet, so the first update, true or false, always
     * passes.
     */
    private var lastPower: Boolean? = null

    fun addListener(listener: PowerListener) {
        LogInjectManager.info("Inject_OnBrimeRaUpdateGroupListener", arrayOf<Any?>("add", listener))
        listeners.add(listener)
    }

    fun removeListener(listener: PowerListener) {
        LogInjectManager.info("Inject_OnBrimeRaUpdateGroupListener", arrayOf<Any?>("remove", listener))
        listeners.remove(listener)
    }

    override fun onUpdatePower(hasPower: Boolean) {
        LogInjectManager.info("Inject_OnBrimeRaUpdateGroupListener", arrayOf<Any?>("onUpdatePower", hasPower))
        // For the inputs true, true, false, only the first true and the false are forwarded.
        if (hasPower == lastPower) {
            return
        }
        listeners.forEach {
            it.onUpdatePower(hasPower)
        }
        // This is updated only after every listener has been called. A listener added later
        // receives nothing until the value changes.
        lastPower = hasPower
    }
}
