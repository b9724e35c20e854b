package com.duowan.cydemex.vl;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.VLActivity;

/**
 * The process-wide VL entry point: the models of the model manager, the top screen and the
 * main-thread handler, all taken from GlobalAppManager. It is also a Context over the application
 * (resources, preferences), once the application exists.
 */
public class VLApplication extends ContextWrapper {

    private static final VLApplication sInstance = new VLApplication();

    private VLApplication() {
        super(null);
    }

    public static VLApplication instance() {
        if (sInstance.getBaseContext() == null && GlobalAppManager.application() != null) {
            synchronized (sInstance) {
                if (sInstance.getBaseContext() == null) {
                    sInstance.attachBaseContext(GlobalAppManager.application());
                }
            }
        }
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

    @Override
    public Context getApplicationContext() {
        return GlobalAppManager.application().getApplicationContext();
    }

    public Handler getMainHandler() {
        return GlobalAppManager.mHandler;
    }

    /** The screen's width in pixels. */
    public int screenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen's density (pixels per dp). */
    public float screenDensity() {
        return getResources().getDisplayMetrics().density;
    }
}
