/*
 * Does first-level background launch work on the cached-thread executor: GameLogic is initialised,
 * RxJava gets a global error handler, and the image layer is set up. Before the image layer is
 * initialised, Glide's ViewTarget is made to use R.id.glide_tag as its view tag key, by resetting
 * its static tag state through reflection.
 */
package com.duowan.yylove.application.launchtask.act;

import com.bumptech.glide.request.target.ViewTarget;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.Image;
import com.ixrozo.model.GameLogic;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * 类功能描述：1级任务组-异步
 *
 */
public class P1AsyncTask extends BaseTask {

    /**
     * Errors that reach RxJava's global handler are printed and logged, not rethrown; a null
     * throwable is ignored.
     */
    @TimeSpend("RxJava GlobalErrorHandler 初始化")
    private void setRxJavaGlobalErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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
        // Runs on the cached thread pool, so it does not block the main thread.
        return LaunchExecutor.cacheThread();
    }

    @Override
    @TimeSpend("图片管理初始化")
    public void run() {
        // GameLogic is initialised before the error handler is installed.
        GameLogic.INSTANCE.initialize();
        setRxJavaGlobalErrorHandler();
        initImageManager();
    }

    private void initImageManager() {
        // The tag id has to be set before Image.init, so that Glide picks up the custom tag id.
        setTagId();
        Image.init(GlobalAppManager.application());
    }

    // Resets Glide's static ViewTarget tag state so that a custom tag id can be set
    private void setTagId() {
        try {
            Field isTagUsedAtLeastOnceField = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            Field tagIdField = ViewTarget.class.getDeclaredField("tagId");
            isTagUsedAtLeastOnceField.setAccessible(true);
            tagIdField.setAccessible(true);
            // Both fields are static, so null is passed as the instance; the value read here only
            // serves as the ignored receiver argument of the following set calls.
            Object viewTarget = isTagUsedAtLeastOnceField.get(null);
            isTagUsedAtLeastOnceField.setBoolean(viewTarget, false);
            tagIdField.set(viewTarget, null);
            // Clearing both fields first lets setTagId accept the new id.
            ViewTarget.setTagId(R.id.glide_tag);
            MLog.info("BaseTask", "ViewTarget.setTagId(R.id.glide_tag);");
        } catch (Exception exception) {
            // Any reflection failure, such as a missing field, is only logged, and launch carries
            // on with Glide's default tag handling.
            MLog.error("BaseTask", "ViewTarget exception " + exception);
        }
    }
}
