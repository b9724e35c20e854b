package com.duowan.lovebase.utils.taskQueue;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Comparable<Object>, so compareTo accepts any object, not only another QueueTask.
 */
public interface QueueTask extends Comparable<Object>
{
    @NotNull
    CydeMexPriority getPriority();

    int getSequence();

    void setPriority(@NotNull CydeMexPriority priority);

    void setSequence(int sequence);

    boolean isRunning();

    void run();

    void stop();

    int getStatus();

    void setStatus(int status);

    void ready();
}
