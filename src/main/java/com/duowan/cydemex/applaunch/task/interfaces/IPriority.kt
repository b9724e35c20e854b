/*
 * Exposes a task priority, which callers must keep within -2 to 19.
 */
package com.duowan.cydemex.applaunch.task.interfaces

import android.support.annotation.IntRange

interface IPriority {
    /**
     * [-2, 19]，任务的优先级
     */
    @IntRange(from = -2, to = 19)
    fun priority(): Int
}
