/*
 * Holds process-wide static state for the app: the Application, screen metrics read by initValues,
 * the activity tracker, the model and message managers, a debug flag and a persisted protect-mode
 * value. These static fields are filled from outside, so application(), getModel, getTopActivity,
 * getVisibleActivity and getActivityCount depend on setup having run first. finishAllActivity and
 * finishAllActivityExclude instead do nothing when the tracker is unset. Changing the protect mode
 * writes it to preferences and posts an AppProtect_Model_Changed_Event on RxBus for listeners.
 */
package com.duowan.cydemex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.cydemex.util.PreferencesHelper;
import com.duowan.cydemex.vl.VLMessageManager;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLModelManager;
import com.duowan.yylove.AppProtect_Model_Changed_Event;
import com.yy.mobile.RxBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalAppManager {
    private static final String TAG = "GlobalAppManager";
    public static volatile Application application;
    public static float mScreenDensity;

    public static int mScreenHeight;
    public static int mScreenWidth;
    /**
     * Created when the class is first initialized, so it binds to the Looper of whichever thread
     * first touches GlobalAppManager.
     */
    public static final Handler mHandler = new Handler();
    private static final AtomicBoolean mDebuggable = new AtomicBoolean(true);
    private static final String APP_PROTECT_MODEL_KEY = "APP_PROTECT_MODEL_KEY";
    /**
     * -1 marks a value not yet loaded; the first getProtectModel call replaces it with the stored
     * value, or 0 when nothing is stored, so later reads skip the preferences lookup.
     */
    private static int protectModel = -1;

    public static int getProtectModel() {
        if (protectModel == -1) {
            protectModel = PreferencesHelper.get(APP_PROTECT_MODEL_KEY, 0);
        }
        return protectModel;
    }

    /**
     * The cached value is updated before persisting and posting, so any read after the event sees
     * the new mode.
     */
    public static void setProtectModel(int model) {
        protectModel = model;
        PreferencesHelper.put(APP_PROTECT_MODEL_KEY, model);
        sendChangedEvent();
    }

    public static VLMessageManager mMessageManager;
    public static MKActivityLifecycleCallbacks sMKActivityLifecycleCallbacks;
    public static VLModelManager mModelManager;

    /**
     * Throws a bare RuntimeException when the Application has not been assigned yet, instead of
     * returning null.
     */
    public static Application application() {
        if (application == null) {
            throw new RuntimeException();
        }
        return application;
    }

    /**
     * Copies the default display's pixel width, height and density into the static fields; nothing
     * here refreshes them later, so they keep the values from the last call.
     */
    public static void initValues(Application app) {
        WindowManager wm = (WindowManager) app
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mScreenDensity = dm.density;
    }

    /**
     * Returns the most recently started activity only when it is a VLActivity; any other activity
     * type, or none, yields null.
     */
    @Nullable
    public static VLActivity getTopActivity() {
        Activity activity = sMKActivityLifecycleCallbacks.getTopActivity();
        if (activity instanceof VLActivity) {
            return (VLActivity) activity;
        }
        return null;
    }

    @Nullable
    public static VLActivity getVisibleActivity() {
        Activity activity = sMKActivityLifecycleCallbacks.getCurrentVisibleActivity();
        if (activity instanceof VLActivity) {
            return (VLActivity) activity;
        }
        return null;
    }

    public static void finishAllActivity() {
        if (sMKActivityLifecycleCallbacks != null) {
            sMKActivityLifecycleCallbacks.finishAllActivity();
        }
    }
    
    public static void finishAllActivityExclude(String activityName) {
    	if (sMKActivityLifecycleCallbacks != null) {
            sMKActivityLifecycleCallbacks.finishAllActivityExclude(activityName);
        }
    }

    /**
     * Looks the model up by class in the shared model manager, throwing when that manager has not
     * been set.
     */
    public static <T extends VLModel> T getModel(Class<T> _cls) {
        if (mModelManager == null) {
            throw new RuntimeException("mModelManager is null,please check the code");
        }
        return mModelManager.getModel(_cls);
    }

    public static int getActivityCount() {
        return sMKActivityLifecycleCallbacks.getActivityCount();
    }

    public static boolean isDebuggable() {
        return mDebuggable.get();
    }

    private static void sendChangedEvent(){
        RxBus.getDefault().post(new AppProtect_Model_Changed_Event());
    }
    /**
     * The flag starts true until it is set here.
     */
    public static void setDebuggable(boolean debuggable) {
        mDebuggable.set(debuggable);
    }
}
