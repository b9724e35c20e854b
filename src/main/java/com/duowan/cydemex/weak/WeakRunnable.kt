/*
 * Runnable that holds its target only weakly, so running it after the target is collected, or
 * after reference is nulled, does nothing.
 */
package com.duowan.cydemex.weak

import java.lang.ref.WeakReference

abstract class WeakRunnable<T>(reference: T) : Runnable {
    var reference: WeakReference<T>?
    override fun run() {
        val referenceNotNull = reference ?: return
        val notNull = referenceNotNull.get() ?: return
        run(notNull)
    }

    abstract fun run(reference: T)

    init {
        this.reference = WeakReference(reference)
    }
}
