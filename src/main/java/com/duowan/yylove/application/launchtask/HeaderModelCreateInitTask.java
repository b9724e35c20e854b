/*
 * Main-thread synchronous launch task that asks BaseTask's model manager to create and initialize
 * its models, and throws if the manager is missing.
 */
package com.duowan.yylove.application.launchtask;

import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * @description:  Model创建初始化
 */
public class HeaderModelCreateInitTask extends BaseTask {
    @TimeSpend("Model->createAndInitModels初始化")
    private void initModel() {
        // Throwing here stops the launch, instead of silently carrying on with no models created.
        if (null == mModelManager) {
            throw new RuntimeException("mModelManager is null");
        }
        mModelManager.createAndInitModels();
    }

    @Override
    public void run() {
        initModel();
    }

    @Override
    public boolean isSync() {
        return true;
    }

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.mainThread();
    }
}
