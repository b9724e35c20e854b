package com.duowan.cydemex.vl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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

    /** The application the models run in. */
    public Application getConcretApplication() {
        return GlobalAppManager.application();
    }
}
