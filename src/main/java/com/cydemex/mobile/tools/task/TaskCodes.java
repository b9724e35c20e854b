/*
 * Assigns consecutive int task ids from a static counter, so each value comes from declaration
 * order and coreApiInit aliases the first one.
 */
package com.cydemex.mobile.tools.task;

public class TaskCodes {
    /**
     * Static initializers run in textual order, so this field must stay above the ids. It ends at
     * 18 after the seventeen ids take the values 1 through 17.
     */
    private static int lastId = 1;

    public static final int taskId1 = lastId++; // 第一个从1开始
    public static final int taskId2 = lastId++;
    public static final int taskId3 = lastId++;
    public static final int taskId4 = lastId++;
    public static final int taskId5 = lastId++;
    public static final int taskId6 = lastId++;
    public static final int taskId7 = lastId++;
    public static final int taskId8 = lastId++;
    public static final int taskId9 = lastId++;
    public static final int taskId10 = lastId++;

    public static final int taskId11 = lastId++;
    public static final int taskId12 = lastId++;
    public static final int taskId13 = lastId++;
    public static final int taskId14 = lastId++;
    public static final int taskId15 = lastId++;
    public static final int taskId16 = lastId++;
    public static final int taskId17 = lastId++;

    /** The first start-up step, CoreApiInit. */
    public static final int coreApiInit = taskId1;

}
