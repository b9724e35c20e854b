/*
 * Runs in the background on the cached thread pool and initialises ARouter routing, then Publess.
 * For Publess, the core service model is initialised first, and then the log sink and network
 * implementation are attached.
 */
package com.duowan.yylove.application.launchtask.act;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.yylove.publess.EntCoreSvcModel;
import com.duowan.yylove.publess.PublessLog;
import com.duowan.cydemex.publess.PublessNetworkImpl;
import com.example.configcenter.Publess;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class P2AsyncTask extends BaseTask {

    @Override
    @TimeSpend("阿里路由/Publess/海度统计初始化")
    public void run() {
        initArouter();
        initPubless();
    }

    private void initArouter() {
        // Logging and debug mode are turned on only when mIsTestServer is set; they must be
        // enabled before ARouter.init.
        if (mIsTestServer) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    private void initPubless() {
        EntCoreSvcModel.INSTANCE.toInit();
        Publess.enableLog(new PublessLog());
        Publess.performNetwork(new PublessNetworkImpl());
    }

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.cacheThread();
    }
}
