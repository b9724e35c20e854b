/*
 * Static file-system helpers. They build and create the app folder under the configured root dir,
 * create directories, and classify strings as network URLs or local paths by whether java.net.URL
 * accepts them.
 */
package com.duowan.lovebase.utils.repository;

import android.os.Handler;
import android.os.Looper;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.UiHandler;
import com.yy.mobile.util.log.Logger;

import java.io.File;
import java.net.URL;

public class FileHelper {
    private static String folderPath;
    private static Handler mainHandler = new UiHandler(Looper.getMainLooper());

    public static boolean fileExists(File file) {
        LogInjectManager.info("Inject_FileHelper","exists",file);
        return file.exists();
    }

    /**
     * Builds "<root>/cydemex/" and creates it if missing. The mkdirs result is ignored, so the path
     * is returned even if creation fails.
     */
    public static String getAppFolder() {
        LogInjectManager.info("Inject_FileHelper","getAppFolder");
        // Rebuilt on every call, keeping a trailing separator in the static field.
        folderPath = BasicConfig.getInstance().getRootDir() + File.separator + "cydemex" + File.separator;
        Logger.d("FileHelper", "Voice_Room_DIR = " + folderPath);
        File file = new File(folderPath);
        if (!file.exists()) {
            makeDir(file);
        }
        // File drops the trailing separator, so the return value is "<root>/cydemex" while
        // folderPath ends in a separator.
        return file.getPath();
    }

    public static boolean isLocalPath(String file) {
        LogInjectManager.info("Inject_FileHelper","isLocalPath",file);
        return !isNetworkUrl(file);
    }

    public static boolean isNetworkUrl(String url) {
        LogInjectManager.info("Inject_FileHelper","isNetworkUrl",url);
        try {
            new URL(url);
            return true;
        } catch (Exception netEx) {
            return false;
        }
    }

    public static boolean makeDir(File dir) {
        LogInjectManager.info("Inject_FileHelper","makeDir",dir);
        if (!dir.exists()) dir.mkdirs();
        // True also when the directory already existed. False when a regular file occupies the
        // path or mkdirs failed.
        return dir.exists() && dir.isDirectory();
    }
}
