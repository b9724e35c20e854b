/*
 * Wraps a finished LaunchTask with two durations, wall-clock and thread time, each computed once
 * at construction as done minus start. It renders them into a boxed, multi-line progress report.
 */
package com.duowan.cydemex.applaunch.task

class TaskWrapper constructor(
        internal val task: LaunchTask,
        runTime: Long,
        runThreadTime: Long,
        runDoneTime: Long,
        runThreadDoneTime: Long,
) {
    /**
     * Example: runTime 100 and runDoneTime 145 give 45, which the report prints as "45 ms"; the
     * units are whatever the caller passes.
     */
    private val runConstTime: Long = runDoneTime - runTime
    private val runThreadCostTime = runThreadDoneTime - runThreadTime

    override fun toString(): String {
        return "TaskWrapper(task=$task, runConstTime=$runConstTime, runThreadCostTime=$runThreadCostTime)"
    }

    fun formatShow(doneIndex: Int, totalSize: Int): String {
        val format = StringBuilder()
        format.append("\n")
        format.append("==================================")
        format.append("\n")
        format.append("|执行进度（${doneIndex}/${totalSize})")
        format.append("\n")
        format.append("|名称       ：").append(task.taskName);
        format.append("\n");
        format.append("|描述       ：").append(task.description)
        format.append("\n")
        format.append("|状态       ：").append(task.state);
        format.append("\n");
        // Only the executor's class name is shown, not any thread identity.
        task.executor().let {
            format.append("|执行线程    ：").append(it.javaClass.name);
        }
        format.append("\n")
        format.append("|线程优先级  ：").append(task.priority());
        format.append("\n");
        format.append("|依赖任务    ：").append(task.dependString);
        format.append("\n");
        format.append("|执行耗时    ：")
                .append(runConstTime)
                .append(" ms\n");
        format.append("|线程执行耗时 ：")
                .append(runThreadCostTime)
                .append(" ms\n");
        format.append("==================================")
        format.append("\n")
        // When doneIndex equals totalSize, for example 5/5, a closing banner is appended to mark
        // that all tasks have finished.
        if (doneIndex == totalSize) {
            format.append("=========启动任务全部执行完毕=========")
            format.append("\n")
        }
        return format.toString()
    }
}
