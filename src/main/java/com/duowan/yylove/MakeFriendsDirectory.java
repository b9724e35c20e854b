/*
 * Resolves the app's log directory and gathers log files from a given directory into a list
 * supplied by the caller. init picks either external storage or the app files directory as the
 * base, and derives the log folder from it. getInstance hands out one shared instance that is
 * created on first use. fillLogFiles and fillSdkLogFiles list files by name prefix, sort each
 * group, and take a fixed number from each group. They can rename each file with a timestamp
 * prefix before adding it.
 */
package com.duowan.yylove;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;

import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.YYFileUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 管理交友app的的目录
 * <p>
 * 路径如下：
 * @see #getLogDir
 */
public class MakeFriendsDirectory {
    /**
     * 所有日志的目录，包括应用的log，yysdk日志
     * 每次使用前请先调用{@link #init(Context, boolean)}
     *
     * @see #init(Context, boolean)
     */
    private File mLogDir;

    /**
     * This folder name is created under whichever base directory init picks.
     */
    private static final String APP_EXT_DIR_NAME = "cydemex";

    /**
     * This is the base app folder set by init. It is in internal storage when init is called with
     * external set to false.
     */
    private File mExternalDir;

    /**
     * Must run before getLogDir, which returns null until then. Logs go to <external
     * storage>/cydemex/log or <filesDir>/cydemex/log.
     */
    public void init(Context context, boolean external) {
        if (external) {
            mExternalDir = new File(Environment.getExternalStorageDirectory(), APP_EXT_DIR_NAME);
        } else {
            mExternalDir = new File(context.getFilesDir(), APP_EXT_DIR_NAME);
        }
        // The leading slash does no harm, because File(parent, child) joins the two as parent/log.
        mLogDir = new File(mExternalDir, "/log");
        Log.i("#cydemex#", "mLogDir:" + mLogDir.getAbsolutePath());
    }

    /**
     * This is always the internal path and does not depend on init. Callers can therefore gather
     * internal logs even when init picked external storage.
     */
    public File getDataDirectoryLogDir(Context context) {
        File ext = new File(context.getFilesDir(), APP_EXT_DIR_NAME);
        return new File(ext, "/log");
    }

    @Nullable
    public List<File> fillLogFiles(boolean rename, File logDir, List<File> outLogFiles) {

        // Takes up to 100 files whose names start with "log". Names that start with "log-jni" also
        // match this prefix.
        File[] appLogFiles = getFilterFiles(logDir, "log");
        fillLogFiles(appLogFiles, outLogFiles, 100, rename);
        return outLogFiles;
    }


    @Nullable
    public List<File> fillSdkLogFiles(boolean rename, File logDir, List<File> outLogFiles) {
        File[] jniLogFiles = getFilterFiles(logDir, "log-jni");
        File[] sdkLogFiles = getFilterFiles(logDir, "media");
        File[] yyLogFile = getFilterFiles(logDir, "yysdk");
        // Push logs are kept in a push_log subfolder. If that folder is missing, getFilterFiles
        // returns null and no push logs are added.
        File[] pushLogFiles = getFilterFiles(new File(logDir, "/push_log"), "push");
        // Each of the four prefixes adds at most 3 files, so at most 12 are added in total.
        fillLogFiles(jniLogFiles, outLogFiles, 3, rename);
        fillLogFiles(sdkLogFiles, outLogFiles, 3, rename);
        fillLogFiles(yyLogFile, outLogFiles, 3, rename);
        fillLogFiles(pushLogFiles, outLogFiles, 3, rename);
        return outLogFiles;
    }

    /**
     * When rename is false, files are added as they are. When true, each file is renamed and
     * added only if the renamed file exists. A null or empty array adds nothing.
     */
    private void fillLogFiles(File[] logFiles, List<File> outLogFiles, int count, boolean rename) {
        if (FP.empty(logFiles) || logFiles.length <= 0) {
            return;
        }
        List<File> logFileList = Arrays.asList(logFiles);
        if (FP.empty(logFileList)) {
            return;
        }
        // The files are sorted before the count cuts them off. The order comes from
        // YYFileUtils.sortFiles with its flag set to false.
        List<File> files = YYFileUtils.sortFiles(logFileList, false);
        int index = 0;
        for (Iterator<File> iterator = files.iterator(); iterator.hasNext();) {
            File file = iterator.next();
            // index counts every file taken, including ones whose rename fails. With count 3 and
            // one failed rename, only two files are added.
            if (index == count) {
                break;
            }
            if (index < count) {
                index++;
                if (!rename) {
                    outLogFiles.add(file);
                } else {
                    File renameFile = renameFile(file);
                    if (renameFile != null) {
                        outLogFiles.add(renameFile);
                    }
                }
            }
        }
    }


    @Nullable
    private File[] getFilterFiles(File logDir, final String filterTag) {
        // A missing directory returns null. File.listFiles can also return null, for example when
        // the path is not a directory or an I/O error occurs.
        if (logDir.exists()) {
            File[] appLogFiles = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.startsWith(filterTag);
                }
            });
            return appLogFiles;
        }
        return null;
    }

    @Nullable
    private File renameFile(File file) {
        String filePath = file.getAbsolutePath();
        if (FP.empty(filePath)) {
            return null;
        }
        String symbol = "/";
        // contact is the index just past the last slash. For /a/log/logs.txt this gives name
        // logs.txt and a new path of /a/log/<millis>_logs.txt.
        int contact = filePath.lastIndexOf(symbol) + symbol.length();
        String name = filePath.substring(contact);


        String newFilePath = filePath.substring(0, contact) + System.currentTimeMillis() + "_" + name;
        if (FP.empty(newFilePath)) {
            return null;
        }
        File newFile = new File(newFilePath);
        boolean result = file.renameTo(newFile);
        if (result) {
            file.deleteOnExit();
        }
        // The result depends on whether the new file exists, not on what renameTo returned.
        if (newFile.exists()) {
            return newFile;
        }
        return null;
    }

    public static MakeFriendsDirectory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public File getLogDir() {
        return mLogDir;
    }


    /**
     * With the holder idiom, the JVM creates INSTANCE when SingletonHolder is first used by
     * getInstance. Class initialization ensures only one instance is created across threads.
     */
    private static class SingletonHolder {
        private static final MakeFriendsDirectory INSTANCE = new MakeFriendsDirectory();
    }
}
