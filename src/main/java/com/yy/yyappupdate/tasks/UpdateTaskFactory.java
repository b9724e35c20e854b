/*
 * Static factory for the task Runnables and the task controller, and each call returns a new
 * instance. Only createUpdateQueryTask does extra work: it writes the update type as text into the
 * request's shared info before building the query task.
 */
package com.yy.yyappupdate.tasks;

import android.content.Context;

import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.TaskController;
import com.yy.yyappupdate.callback.IInstallApkCallback;
import com.yy.yyappupdate.callback.IUpdateQueryCallback;

import java.util.List;

public class UpdateTaskFactory {
    /**
     * Update types passed to createUpdateQueryTask, where the chosen value becomes the forceLevel
     * sent in the query.
     */
    public static final int NORMAL_UPDATE_TYPE = 0;
    public static final int FORCE_UPDATE_TYPE = 1;
    public static final int MANUAL_UPDATE_TYPE = 2;
    public static final int APPFOREGROUND_UPDATE_TYPE = 3;

    public static Runnable createUpdateQueryTask(int updateType, AppUpdateRequestFactory.UpdateRequest request, TaskEngine.MainThreadNotifier notifier, IUpdateQueryCallback callback) {
        // Written first so any report later built from this info through initFromUpdateInfo
        // carries the same forceLevel, for example "3" for APPFOREGROUND_UPDATE_TYPE.
        request.mInfo.forceLevel = Integer.toString(updateType);
        return new UpdateQueryRunnable(updateType, request, notifier, callback);
    }

    /**
     * 创建刷新日志的任务
     */
    public static Runnable createFlushULogTask(String logDir, List<String> logNames) {
        return new FlushULogRunnable(logDir, logNames);
    }

    public static Runnable createInstallApkTask(AppUpdateRequestFactory.UpdateRequest request, TaskEngine.MainThreadNotifier notifier, IInstallApkCallback callback) {
        return new InstallApkRunnable(request, notifier, callback);
    }

    public static Runnable createReportSuccessTask(Context context, String pid, String sourceVersion, String targetVersion, String channelId) {
        return new InstallSuccessReportRunnable(context, pid, sourceVersion, targetVersion, channelId);
    }

    public static TaskController createTaskController() {
        return new DelegateTaskController();
    }
}
