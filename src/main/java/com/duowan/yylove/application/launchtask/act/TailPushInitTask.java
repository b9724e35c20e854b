/*
 * Main-thread launch task whose run only delegates to initPushInMain, so the whole push setup is
 * timed under that method's TimeSpend label.
 */
package com.duowan.yylove.application.launchtask.act;

import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.yylove.yysdkpackage.push.PushApi;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * 在主线程初始化推送的启动任务
 */
public class TailPushInitTask extends BaseTask {
    @Override
    @NotNull
    public Executor executor() {
        return LaunchExecutor.mainThread();
    }

    @TimeSpend("主线程初始化推送")
    void initPushInMain() {
        // Set before init, so the test-server choice from BaseTask is already in place when
        // PushApi.init runs.
        PushApi.INSTANCE.setPushTestTagOrNot(mIsTestServer);
        PushApi.INSTANCE.init();
    }

    @Override
    public void run() {
        initPushInMain();
    }
}
