/*
 * Declares two nested callback interfaces, each with one argumentless void method.
 */
package com.duowan.cydemex.task;

public interface TaskCallbacks {
    public interface GetDailyLoginDays{
        void onDailyLoginDays();
    }

    public interface GetTaskCallback{
        void onGetTaskList();
    }
}
