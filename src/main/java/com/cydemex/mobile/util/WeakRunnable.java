/*
 * Runnable that holds its target through a WeakReference, so it calls runOnTarget only while the
 * target has not been collected. A null target never runs.
 */
package com.cydemex.mobile.util;

import java.lang.ref.WeakReference;

public abstract class WeakRunnable<T> implements Runnable {

    private WeakReference targetRef = null;

    public WeakRunnable(Object target) {
        targetRef = new WeakReference(target);
    }

    public abstract void runOnTarget(T target);

    @Override
    public void run() {
        if (targetRef != null) {
            Object target = targetRef.get();
            if (target != null) {
                runOnTarget((T) target);
            }
        }
    }
}
