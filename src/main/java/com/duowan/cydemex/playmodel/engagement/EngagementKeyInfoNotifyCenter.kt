/*
 * Keeps one process-wide list of key-info listeners and fans each notifyChanged call out to them,
 * in registration order, on the caller's thread.
 */
package com.duowan.cydemex.playmodel.engagement

import app.proto.KeyInfo3
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

object EngagementKeyInfoNotifyCenter {
    /** The center itself, under the name its Java and Kotlin callers use. */
    @JvmField
    val instance: EngagementKeyInfoNotifyCenter = this

    /**
     * Registration order is call order, and the contains check keeps each listener in the list at
     * most once.
     */
    private var listeners: MutableList<KeyInfoListener> = ArrayList()
    /**
     * A null keyInfo is passed through to every listener unchanged.
     */
    fun notifyChanged(keyInfo: KeyInfo3?) {
        LoveModelManager.getGlobalLogger()?.warn("EngagementKeyInfoNotifyCenter", "onNotifyChanged")
        for (keyInfoListener in listeners) {
            keyInfoListener.onKeyInfoChanged(keyInfo)
        }
    }

    fun registerKeyInfoListener(engagementKeyInfoListener: KeyInfoListener) {
        LoveModelManager.getGlobalLogger()?.warn("EngagementKeyInfoNotifyCenter", "registerKeyInfoListener")
        if (listeners.contains(engagementKeyInfoListener)) {
            return
        }
        listeners.add(engagementKeyInfoListener)
    }

    fun unregisterKeyInfoListener(channelKeyInfoListener: KeyInfoListener) {
        LoveModelManager.getGlobalLogger()?.warn("EngagementKeyInfoNotifyCenter", "unRegisterKeyInfoListener")
        // Removing a listener that was never registered does nothing.
        listeners.remove(channelKeyInfoListener)
    }
}
