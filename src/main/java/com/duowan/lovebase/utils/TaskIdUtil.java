/*
 * getTaskId adds a process-wide atomic counter, incremented on every call and starting from 1, to
 * the current millisecond time. At time 1700 with a count of 5, it returns 1705.
 */
package com.duowan.lovebase.utils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskIdUtil {

    private TaskIdUtil() {
    }

    private static final AtomicInteger counter = new AtomicInteger();
    public static final TaskIdUtil INSTANCE = new TaskIdUtil();

    public static long getTaskId() {
        LogInjectManager.info("Inject_TaskIdUtil", "getTaskID");
        int count = counter.incrementAndGet();
        return System.currentTimeMillis() + count;
    }
}
