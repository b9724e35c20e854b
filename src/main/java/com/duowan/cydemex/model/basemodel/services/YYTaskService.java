package com.duowan.cydemex.model.basemodel.services;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import services.TaskService;

public final class YYTaskService extends TaskService {


    @Override
    public void execute(Runnable runnable) {
        LogInjectManager.info("Inject_YYTaskService", "postToMainThread", runnable);
        // Every runnable runs on the main thread, so long work passed here blocks the UI.
        YYTaskExecutor.postToMainThread(runnable);
    }
}
