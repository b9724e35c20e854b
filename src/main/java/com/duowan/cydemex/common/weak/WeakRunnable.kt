/*
 * Holds its target only weakly, so run() calls run(target) while the target is still reachable and
 * otherwise does nothing.
 */
package com.duowan.cydemex.common.weak

import java.lang.ref.WeakReference

abstract class WeakRunnable<T>(reference: T) : Runnable {
    var reference: WeakReference<T>? = null

    override fun run() {
        reference?.let { run(it.get() ?: return) }
    }

    abstract fun run(reference: T)

    init {
        this.reference = WeakReference(reference)
    }
}
