/*
 * Background launch task that sets a global RxJava error handler and initializes the IM
 * repository. It then sets Glide's view tag id before starting the image loader, and fills the
 * static fields of RuntimeInfo. The error handler is installed first, so any RxJava error that
 * cannot be delivered during the later steps goes to it.
 */
package com.duowan.yylove.application.launchtask;

import com.bumptech.glide.request.target.ViewTarget;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.msg.repository.RepositoryManager;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.VersionUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

import tv.athena.util.RuntimeInfo;

/**
 * 没有记上的任务在这里
 */
public class P1AsyncTask extends BaseTask {

    @Override
    @TimeSpend("IM消息/图片管理/RuntimeInfo初始化")
    public void run() {
        setRxJavaGlobalErrorHandler();
        initIm();
        initImageManager();
        initRuntimeInfo();
    }


    private void initImageManager() {
        // 图片加载框架
        setTagId();
        Image.init(GlobalAppManager.application());
    }

    /**
     * Glide's ViewTarget.setTagId throws once a tag id has been set or a tag has been used.
     * Resetting isTagUsedAtLeastOnce to false and tagId to null through reflection lets the call
     * below succeed even if Glide was used earlier.
     */
    private void setTagId() {
        try {
            Class<?> tClazz = ViewTarget.class;
            Field declaredField = tClazz.getDeclaredField("isTagUsedAtLeastOnce");
            Field tagIdField = tClazz.getDeclaredField("tagId");
            declaredField.setAccessible(true);
            tagIdField.setAccessible(true);
            // Both fields are static, so o is only the field's current value, and the set calls
            // ignore it as their target.
            Object o = declaredField.get(null);
            declaredField.setBoolean(o, false);
            tagIdField.set(o, null);
            // A dedicated id keeps Glide's request tag apart from any tags the app sets with
            // View.setTag.
            ViewTarget.setTagId(R.id.glide_tag);
            MLog.info("BaseTask", "ViewTarget.setTagId(R.id.glide_tag);");
        } catch (Exception e) {
            // On failure the exception is only logged, and Glide keeps its default tag handling.
            MLog.error("BaseTask", "ViewTarget exception " + e);
        }
    }

    private void initRuntimeInfo() {
        RuntimeInfo.sAppContext = mContext;
        // The debuggable flag follows the test-server setting, not the build's debuggable flag.
        RuntimeInfo.sIsDebuggable = EnvSetting.INSTANCE.getMIsTestServer();
        RuntimeInfo.sVersion = VersionUtils.getAppVersion(mContext);
        // The process name is fixed, and the main-process flag is set to true without any check.
        RuntimeInfo.sProcessName = "com.duowan.yylove";
        RuntimeInfo.sPackageName = mContext.getPackageName();
        RuntimeInfo.sIsMainProcess = true;
    }

    /**
     * 初始化IM服务
     */
    private void initIm() {
        // 初始化IM SDK
        RepositoryManager.init(GlobalAppManager.application(), null);
    }

    @TimeSpend("RxJava GlobalErrorHandler 初始化")
    private void setRxJavaGlobalErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Null errors are ignored. All other errors are printed and logged but never
                // rethrown, so RxJava does not pass them on to the thread's uncaught-exception
                // handler.
                if (throwable != null) {
                    throwable.printStackTrace();
                    MLog.error("BaseTask", "setRxJavaGlobalErrorHandler -> accept call with error = %s", throwable.getMessage());
                }
            }
        });
    }

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.cacheThread();
    }

}
