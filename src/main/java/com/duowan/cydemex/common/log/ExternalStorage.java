/*
 * Resolves app-private directories under the context's cache and files directories, nested in a
 * fixed "cydemex" folder, through one shared instance. init must run before any getter, because
 * every path is built from the stored context. Each getter builds the path, creates any missing
 * directories, and returns the File whether or not creation succeeded.
 */
package com.duowan.cydemex.common.log;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * external storage
 */
public class ExternalStorage implements IExternalStorage {
    private static final String TAG = "ExternalStorage";
    private static final String APP_EXT_DIR_NAME = "cydemex";
    private static final ExternalStorage sInstance = new ExternalStorage();

    /**
     * Null until init runs, so an earlier getter call throws NullPointerException.
     */
    private Context mContext;

    /**
     * For example, "log" gives <cacheDir>/cydemex/log, inside the app's own storage.
     */
    @Override
    public File getCacheDir(String name) {
        File file = new File(getInnerCacheDir() + File.separator + name);
        ensureFileExists(file);
        return file;
    }

    private String getInnerCacheDir() {
        return mContext.getCacheDir().getAbsolutePath() + File.separator + APP_EXT_DIR_NAME;
    }

    private File getInnerCache() {
        File file = new File(getInnerCacheDir());
        ensureFileExists(file);
        return file;
    }

    @Override
    public File getFilesDir(String name) {
        // Same layout as getCacheDir(name), but rooted at the files directory, e.g. "log" gives
        // <filesDir>/cydemex/log.
        File file = new File(getInnerFileDir() + File.separator + name);
        ensureFileExists(file);
        return file;
    }

    private String getInnerFileDir() {
        return mContext.getFilesDir().getAbsolutePath() + File.separator + APP_EXT_DIR_NAME;
    }

    private File getInnerFile() {
        File file = new File(getInnerFileDir());
        ensureFileExists(file);
        return file;
    }

    private void ensureFileExists(File file) {
        if (!file.exists()) {
            // mkdirs also creates missing parents; a false result is only logged, never thrown.
            boolean succ = file.mkdirs();
            MLog.info(TAG, "ensureFileExists %s:%b", file.getName(), succ);
        }
    }

    private ExternalStorage() {
    }

    public static IExternalStorage getInstance() {
        return sInstance;
    }

    @Override
    public File getCacheDir() {
        return getInnerCache();
    }

    @Override
    public File getFilesDir() {
        return getInnerFile();
    }

    @Override
    public void init(Application app) {
        mContext = app;
    }
}
