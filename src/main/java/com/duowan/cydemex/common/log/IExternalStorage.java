/*
 * Storage contract: init supplies the Application; getters return base cache or files directories,
 * or named subdirectories.
 */
package com.duowan.cydemex.common.log;

import android.app.Application;

import java.io.File;

/**
 * external storage
 */
public interface IExternalStorage {
    File getCacheDir();

    File getCacheDir(String name);

    File getFilesDir();

    File getFilesDir(String name);

    void init(Application app);
}
