/*
 * Runs in the background and sets up two things in turn: a block (jank) monitor and an HTTP
 * response cache. The monitor starts only on test builds that already hold the phone-state
 * permission. The cache is installed in the app temp directory for the whole process.
 */
package com.duowan.yylove.application.launchtask.act;

import android.Manifest;
import android.net.http.HttpResponseCache;

import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.VersionUtils;
import com.duowan.cydemex.util.YYFileUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yy.mobile.catonmonitorsdk.monitor.BlockMonitor;
import com.yy.mobile.catonmonitorsdk.utils.CatonConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * 类功能描述：3级任务组
 *
 */
public class P3AsyncTask extends BaseTask {

    @Override
    @TimeSpend("卡顿/httpCache设置初始化")
    public void run() {
        initBlockMonitor();
        initHttpCache();
    }

    private void initHttpCache() {
        try {
            // The cache is 1024 * 1024 * 128 = 134,217,728 bytes (128 MiB), kept in an "http"
            // folder under the temp directory.
            HttpResponseCache.install(new File(YYFileUtils.getYYTempDir(), "http"), 1024 * 1024 * 128);
        } catch (IOException e) {
            // If installing fails, the error is logged and no cache is installed.
            MLog.error("BaseTask", e);
        }
    }

    private void initBlockMonitor() {
        // Leaves early unless mIsTestServer is true and READ_PHONE_STATE is already granted; the
        // permission is not requested here.
        if ((!mIsTestServer) || !AndPermission.hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE)) {
            return;
        }

        MLog.info("BaseTask", "initBlockMonitor success!");
        CatonConfiguration configuration = new CatonConfiguration();
        configuration.mAppContext = mContext;
        configuration.appId = "YOUR_APP_ID";
        configuration.appName = "交友App";
        configuration.appVersion = VersionUtils.getAppVersion(mContext);
        configuration.isLogsSwitchOpen = true;
        // This check reads EnvSetting, not mIsTestServer. When EnvSetting reports a test server,
        // the upload and ticket URLs keep CatonConfiguration's defaults.
        if (!EnvSetting.INSTANCE.getMIsTestServer()) {
            configuration.uploadUrl = "http://caton.example/app/slow/upload";
            configuration.getTicketUrl = "http://caton.example/app/slow/ticket/get";
        }
        
        BlockMonitor.init(configuration);
    }

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.cacheThread();
    }
}
