package com.duowan.cydemex.vl;

import android.content.Context;
import android.os.Handler;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.VLActivity;

/**
 * The process-wide VL entry point: the models of the model manager, the top screen and the
 * main-thread handler, all taken from GlobalAppManager.
 */
public class VLApplication {

    private static final VLApplication sInstance = new VLApplication();

    public static VLApplication instance() {
        return sInstance;
    }

    public <T extends VLModel> T getModel(Class<T> cls) {
        return GlobalAppManager.getModel(cls);
    }

    public VLModelManager getModelManager() {
        return GlobalAppManager.mModelManager;
    }

    /** The top activity when it is a VLActivity, else null. */
    public VLActivity getCurrentActivity() {
        return GlobalAppManager.getTopActivity();
    }

    public Context getApplicationContext() {
        return GlobalAppManager.application().getApplicationContext();
    }

    public Handler getMainHandler() {
        return GlobalAppManager.mHandler;
    }
}
