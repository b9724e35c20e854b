package com.cydemex.mobile.util;

import java.lang.ref.WeakReference;

public abstract class WeakRunnable implements Runnable {

    private WeakReference targetRef = null;

    /**
     * The target is held weakly, so a pending runnable does not keep it alive. Once it is
     * collected, run() does nothing.
     */
    public WeakRunnable(Object target) {
        targetRef = new WeakReference(target);
    }

    public abstract void runOnTarget(Object target);

    @Override
    public void run() {
        if (targetRef != null) {
            Object target = targetRef.get();
            if (target != null) {
                runOnTarget(target);
            }
        }
    }
}
