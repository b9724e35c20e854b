/*
 * Runs the app's synchronous start-up steps in a fixed order: runtime globals, log managers, an
 * Android P warning fix, a permission-checker swap on Android Q, then the live-template SDK and
 * plug-in host. Each step method wraps a static part from the static initializer in a fresh
 * JoinPoint. It then calls a matching advice method, which reads the step's TimeSpend tag, runs
 * the step's body, and logs the elapsed milliseconds with the thread name. The static parts must
 * exist before run is called, and the step bodies read mContext and mIsTestServer from BaseTask.
 */
package com.duowan.yylove.application.launchtask.app;

import android.util.Log;

import com.duowan.cydemex.AppLogManager;
import com.duowan.cydemex.PluginEntryPoint;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.cydemex.application.FixAndroidP;
import com.duowan.yylove.application.aspectj.MethodSpendTimeAspect;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.util.MobileUtils;
import com.duowan.cydemex.permission.ProxyStrictChecker;
import com.duowan.cydemex.util.VersionUtils;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

import tv.athena.util.RuntimeInfo;

import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.start.PluginStarter;

/**
 * The task does the work itself instead of going through the aspect, so each step has three parts:
 * a timed entry method, an advice method and a static body.
 */
public class AppMainSyncTask extends BaseTask {

    /**
     * Each of the five static parts describes one private step method; they are shared by all
     * instances and written only once, in ajc$preClinit.
     */
    private static JoinPoint.StaticPart joinPointFixAndroidP = null;
    private static JoinPoint.StaticPart joinPointLiveTemplate = null;
    private static JoinPoint.StaticPart joinPointLogManager = null;
    private static JoinPoint.StaticPart joinPointPermissionChecker = null;
    private static JoinPoint.StaticPart joinPointRuntimeInfo = null;

    static {
        // Runs during class initialization, before any instance exists, so the static parts are
        // ready by the first call to run.
        ajc$preClinit();
    }

    @Override
    public boolean isSync() {
        return true;
    }

    @NotNull
    @Override
    public Executor executor() {
        // Together with isSync returning true, this places the task on the executor
        // LaunchExecutor.mainThread() supplies; keep the step bodies short.
        return LaunchExecutor.mainThread();
    }

    @Override
    public void run() {
        // Order matters here. Any step moved above initRuntimeInfo would run while the RuntimeInfo
        // fields still hold whatever they held before this task. Any step moved above
        // initAllLogManager would run before the log managers are set up.
        initRuntimeInfo();
        initAllLogManager();
        fixAndroidPWarning();
        hookAndPermissionCheckerInQ();
        initLiveTempLateManager();
    }

    @TimeSpend("fixAndroidPWarning")
    private void fixAndroidPWarning() {
        // The JoinPoint carries this method's static part, with this as both the executing and the
        // target object; the advice reads only its signature.
        JoinPoint joinPoint = Factory.makeJP(AppMainSyncTask.joinPointFixAndroidP, this, this);
        AppMainSyncTask.adviceFixAndroidPWarning(this, joinPoint, MethodSpendTimeAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void fixAndroidPWarningBody(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint) {
        FixAndroidP.INSTANCE.fixWarning();
    }

    @TimeSpend("hookAndPermissionCheckerInQ初始化")
    private void hookAndPermissionCheckerInQ() {
        JoinPoint joinPoint = Factory.makeJP(AppMainSyncTask.joinPointPermissionChecker, this, this);
        AppMainSyncTask.advicePermissionCheckerInQ(this, joinPoint, MethodSpendTimeAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void hookAndPermissionCheckerInQBody(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint) {
        // On versions other than Q the body does nothing, but the advice still logs a time,
        // usually near 0 ms.
        if (MobileUtils.INSTANCE.isAndroidQ()) {
            //此hook只对Q生效，是为适应yanzhenjie权限框架
            try {
                // The class is looked up by name at run time. If the permission library is absent,
                // Class.forName throws and the catch below absorbs it, so start-up goes on without
                // the hook.
                Class<?> doubleCheckerCls = Class.forName("com.yanzhenjie.permission.checker.DoubleChecker");
                Field strictCheckerField = doubleCheckerCls.getDeclaredField("STRICT_CHECKER");
                strictCheckerField.setAccessible(true);
                // setAccessible lets the private field be read. The null receiver works because
                // STRICT_CHECKER is static.
                Object realChecker = strictCheckerField.get(null);
                Object proxy = new ProxyStrictChecker();
                // Replaces the static checker with a ProxyStrictChecker; for a static field,
                // Field.set ignores its object argument, so realChecker only serves as that
                // argument.
                strictCheckerField.set(realChecker, proxy);
                Log.i("BaseTask", "hookAndPermissionCheckerInQ DoubleChecker success!");
            } catch (Exception e) {
                // Any reflection failure, such as a missing class or field, an access error or an
                // incompatible field type, only prints a stack trace. The success log is skipped
                // and run continues with the next step.
                e.printStackTrace();
            }
        }
    }

    @TimeSpend("日志系统初始化")
    private void initAllLogManager() {
        JoinPoint joinPoint = Factory.makeJP(AppMainSyncTask.joinPointLogManager, this, this);
        AppMainSyncTask.adviceAllLogManager(this, joinPoint, MethodSpendTimeAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void initAllLogManagerBody(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint) {
        AppLogManager.getInstance().initAllLogManager();
    }

    @TimeSpend("LovePlayModelSDK初始化")
    private void initLiveTempLateManager() {
        JoinPoint joinPoint = Factory.makeJP(AppMainSyncTask.joinPointLiveTemplate, this, this);
        AppMainSyncTask.adviceLiveTempLateManager(this, joinPoint, MethodSpendTimeAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The SDK gets the task's own mIsTestServer, while initRuntimeInfoBody takes the debuggable
     * flag from EnvSetting. Check both if the test-server setting changes.
     */
    private static final void initLiveTempLateManagerBody(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint) {
        /**
         * 交友SDK初始化
         */
        LiveTemplateManager.INSTANCE.init(appMainSyncTask.mIsTestServer);
        // The app is the host of the room plug-in: it loads the plug-in's entry, then starts the
        // steps the entry registered.
        PluginEntryPoint.INSTANCE.initialize(new IPluginManager.Host());
        // Runs after PluginEntryPoint.initialize on the same thread, so the plug-in entry already
        // has its host when start is called.
        PluginStarter.instance.start();
    }

    @TimeSpend("RuntimeInfo初始化")
    private void initRuntimeInfo() {
        JoinPoint joinPoint = Factory.makeJP(AppMainSyncTask.joinPointRuntimeInfo, this, this);
        AppMainSyncTask.adviceRuntimeInfo(this, joinPoint, MethodSpendTimeAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * 同步主线程初始化，务必检查是否有耗时操作,否则勿增主线程负担
     */
    private static final void initRuntimeInfoBody(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint) {
        // mContext must be set before run, because it is stored here and read again for the
        // version lookup below.
        RuntimeInfo.sAppContext = appMainSyncTask.mContext;
        // Debuggable follows the test-server setting, not the build's debug flag.
        RuntimeInfo.sIsDebuggable = EnvSetting.INSTANCE.getMIsTestServer();
        //获取程序版本号
        RuntimeInfo.sVersion = VersionUtils.getAppVersion(appMainSyncTask.mContext);
        // The process name, package name and main-process flag are constants and are not queried.
        // Any process that runs this task reports itself as the main process.
        RuntimeInfo.sProcessName = "com.duowan.yylove";
        RuntimeInfo.sPackageName = "com.duowan.yylove";
        RuntimeInfo.sIsMainProcess = true;
    }

    /**
     * The five advice methods differ only in the body they call. Each reads the class, method name
     * and TimeSpend tag from the signature, times the body with System.currentTimeMillis and logs
     * through MLog. For example, a body that starts at 1000 ms and ends at 1012 ms is logged with
     * tag fixAndroidPWarning, class AppMainSyncTask, method fixAndroidPWarning and 12 ms.
     */
    private static final Object adviceFixAndroidPWarning(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint, MethodSpendTimeAspect aspect, ProceedingJoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();
        // getAnnotation returns null if the step method loses its TimeSpend annotation, and
        // value() would then throw before the body runs; keep the annotation on every step.
        String tag = methodSignature.getMethod().getAnnotation(TimeSpend.class).value();
        long time = System.currentTimeMillis();
        Object proceed = null;
        AppMainSyncTask.fixAndroidPWarningBody(appMainSyncTask, thisJoinPoint);
        // Wall-clock difference in milliseconds. If the body throws, this line is never reached:
        // no time is logged and the exception goes up through the step method to run.
        time = System.currentTimeMillis() - time;
        MLog.info("MethodSpendTimeAspect", String.format("MainApplication 线程：%s " + " 功能：%s, %s 类的 %s 方法执行了，用时 %d ms",
                Thread.currentThread().getName(), tag, className, methodName, time));
        return proceed;
    }

    /**
     * Same timing and logging as adviceFixAndroidPWarning, around hookAndPermissionCheckerInQBody.
     */
    private static final Object advicePermissionCheckerInQ(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint, MethodSpendTimeAspect aspect, ProceedingJoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();
        String tag = methodSignature.getMethod().getAnnotation(TimeSpend.class).value();
        long time = System.currentTimeMillis();
        Object proceed = null;
        AppMainSyncTask.hookAndPermissionCheckerInQBody(appMainSyncTask, thisJoinPoint);
        time = System.currentTimeMillis() - time;
        MLog.info("MethodSpendTimeAspect", String.format("MainApplication 线程：%s " + " 功能：%s, %s 类的 %s 方法执行了，用时 %d ms",
                Thread.currentThread().getName(), tag, className, methodName, time));
        return proceed;
    }

    /**
     * Same pattern, around initAllLogManagerBody.
     */
    private static final Object adviceAllLogManager(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint, MethodSpendTimeAspect aspect, ProceedingJoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();
        String tag = methodSignature.getMethod().getAnnotation(TimeSpend.class).value();
        long time = System.currentTimeMillis();
        Object proceed = null;
        AppMainSyncTask.initAllLogManagerBody(appMainSyncTask, thisJoinPoint);
        time = System.currentTimeMillis() - time;
        MLog.info("MethodSpendTimeAspect", String.format("MainApplication 线程：%s " + " 功能：%s, %s 类的 %s 方法执行了，用时 %d ms",
                Thread.currentThread().getName(), tag, className, methodName, time));
        return proceed;
    }

    /**
     * Same pattern, around initLiveTempLateManagerBody; its time covers SDK init, the plug-in
     * entry set-up and the plug-in start.
     */
    private static final Object adviceLiveTempLateManager(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint, MethodSpendTimeAspect aspect, ProceedingJoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();
        String tag = methodSignature.getMethod().getAnnotation(TimeSpend.class).value();
        long time = System.currentTimeMillis();
        Object proceed = null;
        AppMainSyncTask.initLiveTempLateManagerBody(appMainSyncTask, thisJoinPoint);
        time = System.currentTimeMillis() - time;
        MLog.info("MethodSpendTimeAspect", String.format("MainApplication 线程：%s " + " 功能：%s, %s 类的 %s 方法执行了，用时 %d ms",
                Thread.currentThread().getName(), tag, className, methodName, time));
        return proceed;
    }

    /**
     * Same pattern, around initRuntimeInfoBody.
     */
    private static final Object adviceRuntimeInfo(AppMainSyncTask appMainSyncTask, JoinPoint joinPoint, MethodSpendTimeAspect aspect, ProceedingJoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        MethodSignature methodSignature = (MethodSignature) signature;
        String className = methodSignature.getDeclaringType().getSimpleName();
        String methodName = methodSignature.getName();
        String tag = methodSignature.getMethod().getAnnotation(TimeSpend.class).value();
        long time = System.currentTimeMillis();
        Object proceed = null;
        AppMainSyncTask.initRuntimeInfoBody(appMainSyncTask, thisJoinPoint);
        time = System.currentTimeMillis() - time;
        MLog.info("MethodSpendTimeAspect", String.format("MainApplication 线程：%s " + " 功能：%s, %s 类的 %s 方法执行了，用时 %d ms",
                Thread.currentThread().getName(), tag, className, methodName, time));
        return proceed;
    }

    private static void ajc$preClinit() {
        // Each method signature names a step method on this class with empty parameter lists and a
        // void return. getMethod in the advice resolves the step through this signature, so a step
        // that is renamed or gets parameters must be changed here too.
        Factory factory = new Factory("AppMainSyncTask.java", AppMainSyncTask.class);
        AppMainSyncTask.joinPointFixAndroidP = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "fixAndroidPWarning", "com.duowan.yylove.application.launchtask.app.AppMainSyncTask", "", "", "", "void"), 58);
        AppMainSyncTask.joinPointLiveTemplate = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "initLiveTempLateManager", "com.duowan.yylove.application.launchtask.app.AppMainSyncTask", "", "", "", "void"), 75);
        AppMainSyncTask.joinPointLogManager = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "initAllLogManager", "com.duowan.yylove.application.launchtask.app.AppMainSyncTask", "", "", "", "void"), 81);
        AppMainSyncTask.joinPointPermissionChecker = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "hookAndPermissionCheckerInQ", "com.duowan.yylove.application.launchtask.app.AppMainSyncTask", "", "", "", "void"), 93);
        AppMainSyncTask.joinPointRuntimeInfo = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("2", "initRuntimeInfo", "com.duowan.yylove.application.launchtask.app.AppMainSyncTask", "", "", "", "void"), 115);
    }

}
