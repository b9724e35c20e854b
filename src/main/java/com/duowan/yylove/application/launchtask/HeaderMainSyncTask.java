/*
 * Main-thread synchronous launch task. It loads the cydemex-jni native library, then gives
 * NativeMapModel the app files directory and a keyword list URL. On Android Q only, it then
 * replaces a static checker in the permission library with a ProxyStrictChecker through
 * reflection.
 */
package com.duowan.yylove.application.launchtask;

import android.util.Log;

import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.permission.ProxyStrictChecker;
import com.yy.androidlib.util.sdk.LibraryLoader;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

import nativemap.java.NativeMapModel;

import org.jetbrains.annotations.NotNull;

/**
 * main顺序执行任务
 */
public class HeaderMainSyncTask extends BaseTask {
    @Override
    public void run() {
        initLoadSo();
        hookAndPermissionCheckerInQ();
    }

    @TimeSpend("加载so库初始化")
    private void initLoadSo() {
        LibraryLoader.loadLibrary(application, "cydemex-jni");
        // Kept after loadLibrary, which has already loaded cydemex-jni at this point.
        NativeMapModel.afterSdkInit(application.getFilesDir().getAbsolutePath());
        // This is a fixed URL, and it is the same whatever the value of mIsTestServer.
        NativeMapModel.initKeywordFromUrl("http://wordlist.example/HighKWordlist.txt");
    }

    /**
     * Android Q permission 适配：替换DoubleChecker的STRICT_CHECKER
     */
    @TimeSpend("hookAndPermissionCheckerInQ初始化")
    private void hookAndPermissionCheckerInQ() {
        // On other Android versions the permission library keeps its own checker.
        if (MobileUtils.INSTANCE.isAndroidQ()) {
            try {
                String doubleCheckerClassS = "com.yanzhenjie.permission.checker.DoubleChecker";
                Class<?> clazz = Class.forName(doubleCheckerClassS);
                // STRICT_CHECKER is read as a static field, which is why field.get is given null.
                // A missing class or field lands in the catch and leaves the library unchanged.
                Field field = clazz.getDeclaredField("STRICT_CHECKER");
                field.setAccessible(true);
                Object strictChecker = field.get(null);

                Object proxyObj=new ProxyStrictChecker();
                // For a static field, Field.set ignores the object argument, so passing
                // strictChecker still replaces the static value.
                field.set(strictChecker, proxyObj);

                Log.i("BaseTask", "hookAndPermissionCheckerInQ DoubleChecker success!");
            } catch (Exception e) {
                // A failure is only printed, and startup goes on with the original checker.
                e.printStackTrace();
            }
        }
    }

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.mainThread();
    }

    @Override
    public boolean isSync() {
        return true;
    }
}
