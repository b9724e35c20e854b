/*
 * Process-wide list of listeners. Adding the same listener twice has no effect, and each dispatch
 * calls every registered listener in the order it was added, passing the new key info.
 */
package app.keyinfo

import video.dating.model.BaseVideoDatingKeyInfo

object BaseKeyInfoRegistry {
    private val listeners: MutableList<BaseKeyInfoListener> = arrayListOf()

    fun dispatchBaseKeyInfoChanged(baseInfo: BaseVideoDatingKeyInfo) {
        listeners.forEach { it.onBaseKeyInfoChanged(baseInfo) }
    }

    fun addListener(listener: BaseKeyInfoListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeListener(listener: BaseKeyInfoListener) {
        listeners.remove(listener)
    }
}
