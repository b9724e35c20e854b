/*
 * Background launch task, run on the cached-thread executor. It switches SvcApi to the test
 * environment when needed, sets up logging, and then initializes the YY SDK. Logging starts
 * Logger, then starts MLog writing into MakeFriendsDirectory's log folder. Last, it registers a
 * provider through which LogManager gathers app and SDK log files from both the internal files
 * directory and MLog's current log path. MakeFriendsDirectory.init must already have run.
 * Otherwise getLogDir returns null, the failure is caught inside initMLog, and MLog.initialize is
 * never reached.
 */
package com.duowan.yylove.application.launchtask;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.MakeFriendsDirectory;
import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.cydemex.common.log.ExternalStorage;
import com.duowan.cydemex.common.log.LogCompressListener;
import com.duowan.cydemex.common.log.LogManager;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.yylove.yysdkpackage.NativeApi;
import com.duowan.yylove.yysdkpackage.sdkadapt.SdkAdapter;
import com.duowan.yylove.yysdkpackage.svc.SvcApi;
import com.duowan.cydemex.bizmodel.basemodel.svc.SvcApp;
import com.yy.androidlib.util.logging.Logger;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class HeaderOtherTask extends BaseTask {

    @Override
    public void run() {
        initSvcApiEnv();
        initALLLogManager();
        //yysdk
        initYYSdk();
    }

    @TimeSpend("YYSDK初始化")
    private void initYYSdk() {
        SdkAdapter.initYYSdk();
        NativeApi.getInstance().init();
    }

    @TimeSpend("SvcApi环境初始化")
    private void initSvcApiEnv() {
        if (mIsTestServer) {
            // Only the test case changes the environment; otherwise SvcApi keeps the one it
            // already has.
            SvcApi.INSTANCE.changeEnv(SvcApp.SvcEnvType.Test);
        }
    }

    @TimeSpend("日志系统初始化")
    private void initALLLogManager() {
        Logger.init();
        initMLog();
        initLogManager();
    }

    private void initMLog() {
        try {
            ExternalStorage.getInstance().init(GlobalAppManager.application());
            String logDir = MakeFriendsDirectory.getInstance().getLogDir().getAbsolutePath();
            MLog.LogOptions option = new MLog.LogOptions();
            // The level is 3 by default. Snapshot builds whose MiscModel turns on log shielding
            // use 6 instead.
            option.logLevel = 3;
            if (VersionUtils.isSnapShot(GlobalAppManager.application())) {
                // The MiscModel is fetched through GlobalAppManager. MiscModel is one of the
                // classes that HeaderRegisterModelTask registers.
                MiscModel miscModel = GlobalAppManager.getModel(MiscModel.class);
                if (miscModel.isShieldLogSetting())
                    option.logLevel = 6;
            }
            option.honorVerbose = false;
            option.logFileName = "logs.txt";
            MLog.initialize(logDir, option);

            MLog.info("BaseTask", "init MLog, logDir: %s fileName: %s level: %d", logDir, option.logFileName,
                    option.logLevel);
            MLog.info("BaseTask", "current Log path:%s", MLog.getCurrentLogFilePath());
        } catch (Throwable th) {
            // Any failure here, including a null log directory, is only logged, and launch carries
            // on.
            MLog.error("BaseTask", "exp 1: %s", th.getMessage());
        }
    }

    private void initLogManager() {
        LogManager.getInstance().setLogProvider(new LogManager.LogProvider() {
            @Override
            public boolean fillAppLogs(List<File> appLogFiles, LogCompressListener errorListener) {
                // Files from the internal log directory are always added without renaming first.
                // Files from MLog's current path are added after them.
                File dataDirLogDir = MakeFriendsDirectory.getInstance().getDataDirectoryLogDir(mContext);
                MakeFriendsDirectory.getInstance().fillLogFiles(false, dataDirLogDir, appLogFiles);
                String logPath = MLog.getLogPath();
                File externalLogFileDir = new File(logPath);

                if (!externalLogFileDir.exists()) {//如果没有文件，直接返回
                    errorListener.onCompressError(-8);
                    return false;
                }
                String absolutePath = externalLogFileDir.getAbsolutePath();
                // A path under /data counts as app-internal. Only files outside it are renamed
                // with a timestamp before being added.
                boolean isInternal = absolutePath.startsWith("/data");

                MakeFriendsDirectory.getInstance().fillLogFiles(isInternal ? false : true, externalLogFileDir, appLogFiles);
                return true;
            }

            @Override
            public boolean fillSdkLogs(List<File> sdkLogFiles, LogCompressListener errorListener) {
                File dataDirLogDir = MakeFriendsDirectory.getInstance().getDataDirectoryLogDir(mContext);
                MakeFriendsDirectory.getInstance().fillSdkLogFiles(false, dataDirLogDir, sdkLogFiles);
                String logPath = MLog.getLogPath();
                File externalLogFileDir = new File(logPath);
                String absolutePath = externalLogFileDir.getAbsolutePath();
                boolean isInternal = absolutePath.startsWith("/data");
                // Unlike fillAppLogs, a missing MLog directory is not reported here.
                // getFilterFiles returns null for it, so nothing is added from that directory.
                MakeFriendsDirectory.getInstance().fillSdkLogFiles(isInternal ? false : true, externalLogFileDir, sdkLogFiles);
                return true;
            }

            @Override
            public boolean fillExtraFiles(List<File> extraFiles, LogCompressListener errorListener) {
                // No extra files are added, and success is reported.
                return true;
            }

        });
    }

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.cacheThread();
    }
}
