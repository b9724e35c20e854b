package com.duowan.yylove.application.launchtask;

import android.app.Application;
import android.content.Context;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.applaunch.task.LaunchTask;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.vl.VLModelManager;

/**
 * Base of the launch tasks: the application, its context, the model manager and the test-server
 * flag, taken from GlobalAppManager when TaskPullParse creates the task.
 */
public abstract class BaseTask extends LaunchTask {

    protected final Application application = GlobalAppManager.application();
    protected final Context mContext = application.getApplicationContext();
    protected final VLModelManager mModelManager = GlobalAppManager.mModelManager;
    protected final boolean mIsTestServer = EnvSetting.INSTANCE.getMIsTestServer();
}
