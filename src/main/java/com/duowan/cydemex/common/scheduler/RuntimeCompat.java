package com.duowan.cydemex.common.scheduler;

/**
 * Sizes the task pools from the processors the runtime offers, at least one.
 */
class RuntimeCompat {

    static int calculateBestThreadCount() {
        return Math.max(1, Runtime.getRuntime().availableProcessors());
    }
}
