// Stand-in for the YY platform SDK's BasicConfig (com.yy.mobile.config): the application context,
// the debug flag and the root folder of cached files, taken from the running application.
package com.yy.mobile.config;

import android.content.Context;

import com.duowan.cydemex.GlobalAppManager;

import java.io.File;

public class BasicConfig {

    private static final BasicConfig INSTANCE = new BasicConfig();

    private Context appContext;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public void setAppContext(Context context) {
        appContext = context;
    }

    /** The context set here, else the application the app registered with GlobalAppManager. */
    public Context getAppContext() {
        return appContext != null ? appContext : GlobalAppManager.application;
    }

    public boolean isDebuggable() {
        return GlobalAppManager.isDebuggable();
    }

    /** The app's own files folder, the root of its caches. */
    public File getRootDir() {
        return getAppContext().getFilesDir();
    }
}
