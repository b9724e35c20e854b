package com.duowan.cydemex.vl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.duowan.cydemex.GlobalAppManager;

/**
 * Base of the app's models. VLModelManager creates one instance of each registered class, calls
 * onCreate on each in registration order, then onAfterCreate on each.
 */
public class VLModel {

    protected void onCreate() {
    }

    protected void onAfterCreate() {
    }

    public <T extends VLModel> T getModel(Class<T> cls) {
        return GlobalAppManager.getModel(cls);
    }

    /** The activity on top when there is one, else the application. */
    public Context getContext() {
        Activity activity = GlobalAppManager.sMKActivityLifecycleCallbacks == null ? null
                : GlobalAppManager.sMKActivityLifecycleCallbacks.getTopActivity();
        return activity != null ? activity : GlobalAppManager.application();
    }

    /** The VL application: the models, the top screen, and the application's resources. */
    public static VLApplication getApplication() {
        return VLApplication.instance();
    }

    public static Application getConcretApplication() {
        return GlobalAppManager.application();
    }

    public Handler getMainHandler() {
        return GlobalAppManager.mHandler;
    }

    /** Makes this model hear the given message ids in onMessage. */
    protected void registerMessageIds(int... msgIds) {
        if (GlobalAppManager.mMessageManager != null) {
            GlobalAppManager.mMessageManager.registerMessageIds(this, msgIds);
        }
    }

    protected void broadcastMessage(int msgId, Object msgParam, VLResHandler resHandler) {
        if (GlobalAppManager.mMessageManager != null) {
            GlobalAppManager.mMessageManager.broadcastMessage(msgId, msgParam, resHandler);
        }
    }

    /** A message this model registered for; models that register override it. */
    public void onMessage(int msgId, Object msgParam) {
    }
}
