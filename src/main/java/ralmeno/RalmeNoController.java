/*
 * Declares starting, stopping and removing a task named by a string; the @NotNull marks require
 * non-null task, type and des arguments.
 */
package ralmeno;

import org.jetbrains.annotations.NotNull;

public interface RalmeNoController {


    /**
     * 结束某个task
     *
     * @param isClearData 是否清除Data
     */
    void stop(@NotNull final String task, int mode, boolean isClearData);

    /**
     * 开始某个task
     */
    void start(@NotNull final String type, @NotNull String des, final boolean isClearData,
               boolean isCheckPower);

    /**
     * 退出某个task
     */
    void removeTask(@NotNull final String task);
}
