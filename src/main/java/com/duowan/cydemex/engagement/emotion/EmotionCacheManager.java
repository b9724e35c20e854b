/*
 * Builds directory paths for emotion files under the external-storage files directory, and creates
 * each directory on demand whenever its getter is called. Each getter calls its parent's getter
 * first, so the whole chain root, emotion, then zip or unzip, then one folder per pack id is
 * created in order. For example, a root of /x/files and a pack id of 42 give
 * /x/files/emotion/unzip/42. The emotion folder also gets a .nomedia file, which keeps the Android
 * media scanner out of it.
 */
package com.duowan.cydemex.engagement.emotion;

import com.duowan.cydemex.common.log.ExternalStorage;
import com.duowan.cydemex.common.log.MLog;

import java.io.File;
import java.io.IOException;

public final class EmotionCacheManager {

    private static final String TAG = "EmotionCacheManager";
    private static final String PACKAGE_EMOTION = "emotion";
    private static final String NOMEDIA_EXTENTION = ".nomedia";

    /**
     * Returns true only when the path ends up as a directory; it stays false if mkdirs fails or a
     * regular file already holds the name.
     */
    private static boolean makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.exists() && dir.isDirectory();
    }

    /**
     * Missing paths and directories are left alone; only an existing regular file is deleted.
     */
    public static void deleteFile(File f) {
        if (f.exists() && f.isFile()) {
            f.delete();
        }
    }

    private static String sdcardRoot() {
        return ExternalStorage.getInstance().getFilesDir().getAbsolutePath();
    }

    private static String getAppFolder() {
        File dir = new File(sdcardRoot() + File.separator);
        makeDir(dir);
        return dir.getPath();
    }

    /**
     * 已下载的zip包存放路径
     */
    public static String getEmotionZipFolder() {
        File dir = new File(getEmotionFolder() + File.separator + "zip" + File.separator);
        makeDir(dir);
        return dir.getPath();
    }

    /**
     * 解压后的emotion存放目录
     * @param emotionPackId emotion包的id
     * @return 解压文件存放目录
     */
    public static String getEmotionUnzipFolder(String emotionPackId) {
        // File.getPath drops the trailing separator, so callers join child names with
        // File.separator themselves.
        File dir = new File(getEmotionUnzipFolder() + File.separator + emotionPackId + File.separator);
        makeDir(dir);
        return dir.getPath();
    }

    private static String getEmotionUnzipFolder() {
        File dir = new File(getEmotionFolder() + File.separator + "unzip" + File.separator);
        makeDir(dir);
        return dir.getPath();
    }

    private static String getEmotionFolder() {
        File dir = new File(sdcardRoot() + File.separator + PACKAGE_EMOTION + File.separator);
        makeDir(dir);
        try {
            // createNewFile returns false without throwing when the marker already exists; an
            // IOException is only logged, and the path is still returned.
            new File(dir, NOMEDIA_EXTENTION).createNewFile();
        } catch (IOException e) {
            MLog.error(TAG, "getEmotionFolder " + e.getMessage());
        }
        return dir.getPath();
    }

    public static void init() {
        // 初始化cache folder
        getAppFolder();
    }
}
