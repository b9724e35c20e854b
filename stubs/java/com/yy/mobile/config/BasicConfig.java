// Stand-in for the platform SDK's basic configuration (com.yy.mobile.config): the running
// application's context, its files folder as root folder, a release (not debuggable) build.
package com.yy.mobile.config;

import android.content.Context;

import com.yy.peiwan.util.GlobleActivityManager;

import java.io.File;

public class BasicConfig {

    private static final BasicConfig INSTANCE = new BasicConfig();

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return GlobleActivityManager.runningApplication();
    }

    public boolean isDebuggable() {
        return false;
    }

    public File getRootDir() {
        Context context = getAppContext();
        return context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    public boolean isMp4sampleFilter() {
        return false;
    }
}
