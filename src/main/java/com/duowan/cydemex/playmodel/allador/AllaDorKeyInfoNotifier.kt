/*
 * Keeps one process-wide list of AllaDorListener objects and forwards each key info update to all
 * of them in the order they were added.
 */
package com.duowan.cydemex.playmodel.allador

import proto.AllaDorKeyInfo

object AllaDorKeyInfoNotifier {
    private val listeners = arrayListOf<AllaDorListener>()

    fun dispatchKeyInfoChanged(allaDorKeyInfo: AllaDorKeyInfo) {
        listeners.forEach { it.onAllaDorKeyInfoChanged(allaDorKeyInfo) }
    }

    fun addListener(allaDorKeyInfoListener: AllaDorListener) {
        // Duplicates are ignored, so each listener is called once per dispatch.
        if (listeners.contains(allaDorKeyInfoListener)) {
            return
        }
        listeners.add(allaDorKeyInfoListener)
    }

    fun removeListener(channelKeyInfoListener: AllaDorListener) {
        listeners.remove(channelKeyInfoListener)
    }
}
