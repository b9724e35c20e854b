/*
 * Sets up the app's logging and supplies the log files that the feedback upload collects. init
 * resolves the logs directory once into mLogDir, and every path getter reads it, so init must run
 * before initAllLogManager or any getter. initAllLogManager starts Logger, configures MLog to
 * write logs.txt into that directory, and registers a LogProvider with LogManager. When asked, the
 * provider lists files by name prefix, keeps a capped number per group and appends them to the
 * caller's list.
 */
package com.duowan.cydemex;

import android.support.annotation.Nullable;
import android.util.Log;

import com.duowan.cydemex.common.log.ExternalStorage;
import com.duowan.cydemex.common.log.LogCompressListener;
import com.duowan.cydemex.common.log.LogManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.YYFileUtils;
import com.yy.androidlib.util.logging.Logger;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;

public class AppLogManager {

    private static final String TAG = "AppLogManager";

    /**
     * Sub-paths appended to the logs directory path; they start with a slash because they are
     * concatenated to an absolute path string.
     */
    private String imLog = "/im";

    private String pushLog = "/push_log";

    /**
     * Null until init runs; getLogDirStr, getImLogDir and getPushLogDir dereference it directly.
     */
    private File mLogDir;

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the single
     * instance is created lazily.
     */
    private static class SingletonHolder {
        private static final AppLogManager INSTANCE = new AppLogManager();
    }

    private final String logSubDir = "logs";

    public void init() {
        // ExternalStorage decides where the logs directory lives; the result is kept for all later
        // path lookups.
        mLogDir = ExternalStorage.getInstance().getFilesDir(logSubDir);
        Log.i("#cydemex#", "mLogDir:" + mLogDir.getAbsolutePath());
    }

    /**
     * Order matters: initMLog reads getLogDir, so init must already have run, and the provider
     * registered last reads MLog's log path only when logs are collected.
     */
    public void initAllLogManager(){
        Logger.init();
        initMLog();
        initFeedBackLogProvider();
    }

    private void initMLog() {
        try {
            // If init has not run, getLogDir returns null and this line throws; the catch below
            // logs the error and MLog.initialize is never reached.
            String publicLogPath = AppLogManager.getInstance().getLogDir().getAbsolutePath();
            MLog.LogOptions options = new MLog.LogOptions();
            // Level 3 with verbose honoring off; the options are logged before MLog is initialized
            // with them.
            options.logLevel = 3;
            options.honorVerbose = false;
            options.logFileName = "logs.txt";
            MLog.info(TAG, "LogOptions:%s", options.toString());
            MLog.initialize(publicLogPath, options);
        } catch (Throwable e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
            e.printStackTrace();
        }
    }

    @Nullable
    private List<File> fillLogFiles(boolean needCopy, File logDir, List<File> targetList) {
        // App logs are the files whose names start with log, capped at 100.
        File[] files = getFilterFiles(logDir, "log");
        fillLogFiles(files, targetList, 100, needCopy);
        return targetList;
    }

    @Nullable
    private List<File> fillSdkLogFiles(boolean needCopy, File logDir, List<File> targetList) {
        // Each SDK group is capped at 3 files: three groups are filtered by prefix in the logs
        // directory, push files come from its push_log subdirectory, and the im subdirectory is
        // listed unfiltered.
        File[] logJniFiles = getFilterFiles(logDir, "log-jni");
        File[] mediaFiles = getFilterFiles(logDir, "media");
        File[] sdkFiles = getFilterFiles(logDir, "yysdk");
        File[] pushFiles = getFilterFiles(new File(logDir, pushLog), "push");
        File[] imFiles = new File(getImLogDir()).listFiles();

        fillLogFiles(logJniFiles, targetList, 3, needCopy);
        fillLogFiles(mediaFiles, targetList, 3, needCopy);
        fillLogFiles(sdkFiles, targetList, 3, needCopy);
        fillLogFiles(pushFiles, targetList, 3, needCopy);
        fillLogFiles(imFiles, targetList, 3, needCopy);
        return targetList;
    }

    /**
     * Sorts the sources with YYFileUtils.sortFiles and walks them in that order, stopping after
     * limit files; a file already in the target list still uses a slot. Example: limit 3 and
     * sorted files A, B, C, D with B already present adds A and C, and D is never reached.
     */
    private void fillLogFiles(File[] sourceFiles, List<File> files, int limit, boolean needCopy) {
        if (FP.empty(sourceFiles) || sourceFiles.length <= 0) {
            return;
        }
        List<File> fileList = Arrays.asList(sourceFiles);
        if (FP.empty(fileList)) {
            return;
        }
        int pos = 0;
        List<File> logFiles = YYFileUtils.sortFiles(fileList, false);
        for (File file : logFiles) {
            if (pos == limit) {
                return;
            }
            if (pos < limit) {
                pos++;
                if (!files.contains(file)) {
                    files.add(file);
                }
            }
        }
    }

    @Nullable
    private File[] getFilterFiles(File logDir, final String filterTag) {
        // Returns null when the directory does not exist; File.listFiles also returns null if the
        // path is not a readable directory.
        File[] files = null;
        if (logDir.exists()) {
            files = logDir.listFiles();
            if (files != null) {
                // This unfiltered listing only feeds debug logging of each file name; the filtered
                // listing below is what is returned.
                if (MLog.isDebuggable()) {
                    for (File file : files) {
                        MLog.debug("MakeFriendsDir", file.getName());
                    }
                }
            }
            // Matches by name prefix only, so a tag of log also accepts names such as log-jni or
            // logs.txt.
            files = logDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith(filterTag);
                }
            });
        }
        return files;
    }


    @Nullable
    private File renameFile(File file) {
        // Builds the new name in the same directory by prefixing the current time in milliseconds
        // and an underscore: /x/logs.txt becomes /x/123_logs.txt when the clock reads 123.
        String path = file.getAbsolutePath();
        if (FP.empty(path)) {
            return null;
        }
        int pos = path.lastIndexOf("/") + 1;
        String fileName = path.substring(pos);

        String targetPath = path.substring(0, pos) + System.currentTimeMillis() + "_" + fileName;

        if (FP.empty(targetPath)) {
            return null;
        }
        File target = new File(targetPath);
        // On success deleteOnExit registers the old path for deletion at JVM exit; the renamed
        // file is returned only if it exists afterwards, otherwise null.
        boolean isRename = file.renameTo(target);
        if (isRename) {
            file.deleteOnExit();
        }
        if (!target.exists()) {
            return null;
        }
        return target;
    }

    public static AppLogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void initFeedBackLogProvider() {
        LogManager.getInstance().setLogProvider(new LogManager.LogProvider() {
            @Override
            public boolean fillAppLogs(List<File> targetList, LogCompressListener listener) {
                String logDir = MLog.getLogPath();
                File logDirFile = new File(logDir);
                // A missing MLog directory is reported to the listener with code -8 and the method
                // returns false.
                if (!logDirFile.exists()) {
                    listener.onCompressError(-8);
                    return false;
                }
                // Paths outside /data count as public storage; the flag is passed on as needCopy.
                boolean isPublic = !logDirFile.getAbsolutePath().startsWith("/data");
                AppLogManager.getInstance().fillLogFiles(isPublic, logDirFile, targetList);
                return true;
            }

            @Override
            public boolean fillSdkLogs(List<File> targetList, LogCompressListener listener) {
                // Unlike fillAppLogs there is no existence check here; missing directories make
                // getFilterFiles return null for those groups, and true is returned regardless.
                String logDir = MLog.getLogPath();
                File logDirFile = new File(logDir);
                boolean isPublic = !logDirFile.getAbsolutePath().startsWith("/data");
                AppLogManager.getInstance().fillSdkLogFiles(isPublic, logDirFile, targetList);
                return true;
            }

            @Override
            public boolean fillExtraFiles(List<File> targetList, LogCompressListener listener) {
                // Adds no extra files and reports success.
                return true;
            }
        });
    }

    /**
     * Derived from the mLogDir path string, giving the im and push_log subdirectories of the logs
     * directory.
     */
    public String getImLogDir() {
        return getLogDirStr() + imLog;
    }

    public File getLogDir() {
        return mLogDir;
    }

    public String getLogDirStr() {
        return mLogDir.getAbsolutePath();
    }

    public String getPushLogDir() {
        return getLogDirStr() + pushLog;
    }
}
