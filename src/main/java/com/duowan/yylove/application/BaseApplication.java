/*
 * Shared per-process startup for the application delegates. onCreate stores the Android
 * Application and its context, and builds the lifecycle callback and the model and message
 * managers. It publishes them through static GlobalAppManager fields, then initialises external
 * storage, log directories, SDK common info and the test-server flag. Subclasses call
 * super.onCreate first, because their own work reads the fields set here. The memory and terminate
 * hooks do nothing at this level.
 */
package com.duowan.yylove.application;

import android.app.Application;
import android.content.Context;

import com.duowan.mobile.YYApp;
import com.duowan.cydemex.AppLogManager;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MKActivityLifecycleCallbacks;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.interfaces.IApplication;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.log.ExternalStorage;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLMessageManager;
import com.duowan.cydemex.vl.VLModelManager;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;

public abstract class BaseApplication implements IApplication {
    private static final String TAG = "BaseApplication";

    /**
     * These fields are package-private so subclasses in this package can read them after
     * super.onCreate; all are null until initValues runs.
     */
    Application application;
    Context mContext;
    MKActivityLifecycleCallbacks lifecycleCallback;
    VLModelManager mModelManager;
    VLMessageManager mMessageManager;
    @Override
    public void onCreate(Application application) {
        MLog.info(TAG, "%s ->onCreate", getClass().getSimpleName());
        initValues(application);
    }


    /**
     * 主线程实现：context相关，SDCard、UDB相关初始化
     */
    @TimeSpend("BaseApplication->initValues")
    private void initValues(Application application){
        this.application = application;
        mContext = application.getApplicationContext();
        YYApp.gContext = mContext;
        lifecycleCallback = new MKActivityLifecycleCallbacks();
        mModelManager = new VLModelManager();
        mMessageManager = new VLMessageManager();
        // Order matters here: the storage setup below reads GlobalAppManager.application(), which
        // initGlobalAppManager assigns.
        initGlobalAppManager();
        initSDCardAndUdbValues();
        initTestServerValues();
    }

    @TimeSpend("子线程获取环境变量mIsTestServer")
    private void initTestServerValues(){
        EnvSetting.initIsTestServer();
    }
    private void initSDCardAndUdbValues() {
        ExternalStorage.getInstance().init(GlobalAppManager.application());
        AppLogManager.getInstance().init();
        // The log and push-log directories come from AppLogManager, so its init on the previous
        // line must run first.
        SdkAdapter.initAppCommonInfo(AppLogManager.getInstance().getLogDir(), "3.9.1",
                AppLogManager.getInstance().getPushLogDir());
    }

    private void initGlobalAppManager() {
        GlobalAppManager.sMKActivityLifecycleCallbacks = lifecycleCallback;
        GlobalAppManager.mModelManager = mModelManager;
        GlobalAppManager.mMessageManager = mMessageManager;
        GlobalAppManager.application = application;
        GlobalAppManager.initValues(application);
        // Debuggable is forced off in every process, whatever the build type.
        GlobalAppManager.setDebuggable(false);
    }

    @Override
    public void onLowMemory() {
        // 空实现，由子类按需覆盖
    }

    @Override
    public void onTerminate() {
        // 空实现，由子类按需覆盖
    }

    @Override
    public void onTrimMemory(int level) {
        // 空实现，由子类按需覆盖
    }
}
