/*
 * Contract for a collection of TimerTask objects that are added, removed or looked up either by
 * instance or by name.
 */
package com.duowan.lovebase.utils.scheduler;

import org.jetbrains.annotations.NotNull;

public interface TimerTaskManager {
    boolean add(@NotNull TimerTask task);

    boolean remove(@NotNull TimerTask task);

    boolean contains(@NotNull TimerTask task);

    boolean remove(@NotNull String taskName);

    boolean contains(@NotNull String taskName);
}
