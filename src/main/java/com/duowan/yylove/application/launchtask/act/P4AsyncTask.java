/*
 * Launch task that calls GiftManager.init on the executor from LaunchExecutor.cacheThread, not the
 * main thread that the tail tasks use.
 */
package com.duowan.yylove.application.launchtask.act;

import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.cydemex.gift.controller.GiftManager;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

// 初始化giftModel
public class P4AsyncTask extends BaseTask {

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.cacheThread();
    }

    @Override
    @TimeSpend("初始化giftmodel")
    public void run() {
        // The TimeSpend label above records how long this call takes.
        GiftManager.init();
    }
}
