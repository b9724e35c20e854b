/*
 * Delegate for the main process. After the shared base setup, it records the start time, binds the
 * exit event, registers activity lifecycle callbacks and starts CydeMexLauncher with the main task
 * list, a ten-second timeout and logcat output on. When an exit-process event arrives through the
 * generated binder, exit unbinds events and finishes all activities. It then schedules the process
 * kill 500 ms later on the global handler and releases engagement, notification, media, login and
 * game resources in the meantime. Low-memory calls are also forwarded to Image.
 */
package com.duowan.yylove.application;

import android.app.Application;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.applaunch.CydeMexLauncher;
import com.duowan.cydemex.common.event.OnKeyDown_ExitProcessEvent;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

// Sniper2 ： 自动生成MainApplication绑定的代理类 MainApplication{rawClassName}+$$+{EventBinder}
public class MainApplication extends BaseApplication implements EventCompat {
    private static final String TAG = "MainApplication";

    private OnLaunchCallbackListener mOnLaunchCallback = new OnLaunchCallbackListener();
    /**
     * The binder is created lazily on the first bind and reused for later bind and unbind calls.
     */
    private EventBinder mMainApplicationSniperEventBinder;

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // The start time is taken after the base setup, so any duration measured from it excludes
        // that work.
        DebugTraceUtils.startTrace(application.getApplicationContext());
        // 注册 EventBinder
        onEventBind();
        // 注册 activity 生命周期监听
        registerActivityCallback();
        // 启动 yyLauncher
        launchAppTask();
    }

    // 启动 yyLauncher 思路实现配置解析在xml
    private void launchAppTask() {
        CydeMexLauncher.getInstance()
                .setLog(new LLogCat())
                .from(application, "app_launch_task_list.xml")
                .setLaunchCallBack(mOnLaunchCallback)
                .showLogCat(true)
                .setTimeout(10 * 1000L)
                .launch();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Image.onLowMemory();
    }

    /**
     * @param exit 退出事件，由 MainApplication$$EventBinder 分发
     */
    @BusEvent(scheduler = 2)
    public void onExitEvent(OnKeyDown_ExitProcessEvent exit) {
        // Exceptions from teardown are printed and swallowed, so they never propagate back to the
        // event bus.
        try {
            exit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exit() {
        MLog.info(TAG, "exit");
        onEventUnBind();
        unRegisterActivityCallback();
        // The kill is posted first but delayed by 500 ms, so the cleanup steps below run before
        // the process ends, provided they finish in time.
        GlobalAppManager.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 500L);

        EngagementModel engagementModel = mModelManager.getModel(EngagementModel.class);
        // The model manager may not hold an EngagementModel, hence the null check.
        if (engagementModel != null) {
            engagementModel.unRegisterHeadsetPlugReceiver(false);
        }

        // 缓存清理
        NotificationCenter.INSTANCE.removeAll();
        MediaWatchApi.INSTANCE.deInit();
        LoginApi.INSTANCE.deInit();
        GameLogic.INSTANCE.release();
    }

    private void unRegisterActivityCallback() {
        // lifecycleCallback is set in the base initValues, so it is null only if onCreate never
        // ran.
        if (lifecycleCallback != null) {
            lifecycleCallback.finishAllActivity();
            application.unregisterActivityLifecycleCallbacks(lifecycleCallback);
        }
    }

    private void registerActivityCallback() {
        application.registerActivityLifecycleCallbacks(lifecycleCallback);
    }

    //********************************事件总线**********************************/
    @Override
    public void onEventBind() {
        if (mMainApplicationSniperEventBinder == null) {
            mMainApplicationSniperEventBinder = new MainApplication$$EventBinder();
        }
        mMainApplicationSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mMainApplicationSniperEventBinder != null) {
            mMainApplicationSniperEventBinder.unBindEvent();
        }
    }

}
