/*
 * Delegate for the process whose name ends in the channel suffix. After the shared base setup, it
 * starts CydeMexLauncher with the channel task list, a ten-second timeout and logcat output off.
 */
package com.duowan.yylove.application;

import android.annotation.SuppressLint;
import android.app.Application;

import com.duowan.cydemex.applaunch.CydeMexLauncher;
import com.duowan.cydemex.common.log.MLog;

public class ChannelApplication extends BaseApplication {
    private static final String TAG = "ChannelApplication";
    private OnLaunchCallbackListener mOnLaunchCallback = new OnLaunchCallbackListener();

    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Application application) {
        super.onCreate(application);
        MLog.debug(TAG, "channel init.");

        // 启动 yyLauncher
        launchTask();
    }

    // 启动 yyLauncher 思路实现配置解析在xml
    private void launchTask() {
        // This runs after super.onCreate, so the application field is already set; 10 * 1000L
        // gives a 10000 ms timeout.
        CydeMexLauncher.getInstance()
                .setLog(new LLogCat())
                .from(application, "channel_launch_task_list.xml")
                .setLaunchCallBack(mOnLaunchCallback)
                .showLogCat(false)
                .setTimeout(10 * 1000L)
                .launch();
    }

}
