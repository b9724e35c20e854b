/*
 * Launch task that initializes LiveTemplateManager with BaseTask's test-server flag, synchronously
 * on the main thread.
 */
package com.duowan.yylove.application.launchtask;

import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * @description: love魅力玩法Sdk初始化
 */
public class HeaderLoveModelSdkInitTask extends BaseTask {
    @TimeSpend("LovePlayModelSDK初始化")
    private void initLiveTempLateManager() {
        // mIsTestServer is inherited from BaseTask and is not set in this class.
        LiveTemplateManager.INSTANCE.init(mIsTestServer);
    }

    @Override
    public void run() {
        initLiveTempLateManager();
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
