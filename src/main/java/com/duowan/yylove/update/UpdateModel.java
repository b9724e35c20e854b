package com.duowan.yylove.update;

import android.app.Activity;
import android.content.Context;

import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.yy.yyappupdate.AppUpdateInfo;
import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.callback.IDownloadApkCallback;
import com.yy.yyappupdate.callback.IInstallApkCallback;
import com.yy.yyappupdate.callback.IUpdateQueryCallback;
import com.yy.yyappupdate.callback.response.UpdateQueryResponse;
import com.yy.yyappupdate.tasks.DownloadApkRunnable;
import com.yy.yyappupdate.tasks.TaskEngine;
import com.yy.yyappupdate.tasks.TaskEngineFactory;
import com.yy.yyappupdate.tasks.UpdateTaskFactory;
import com.yy.yyappupdate.utility.UpdateInfoUtil;

import java.io.File;

/**
 * The app-update check that the main screen starts once per process. It asks the update server
 * that the update SDK names (AppUpdateService) through the SDK's query task; a newer version
 * offered with its popup flag shows its note on the top screen with confirm and cancel, and no update
 * shows nothing. Confirm runs the SDK's download of the offered apk and, once it is downloaded and
 * verified, its install task.
 */
public class UpdateModel extends VLModel {
    private static final String TAG = "UpdateModel";

    /** The app's product id and key at the update server. */
    private static final String UPDATE_PRODUCT_ID = "YOUR_UPDATE_PRODUCT_ID";
    private static final String UPDATE_SECRET_KEY = "YOUR_UPDATE_SECRET_KEY";

    /** The query's result code for an update offered (UpdateQueryRunnable). */
    private static final int RESULT_UPDATE_OFFERED = 200;
    /** The download's status code for an update config read (DownloadApkRunnable). */
    private static final int STATUS_CONFIG_READ = 901;

    /** True once a check has finished in this process. */
    public static volatile boolean isChecked = false;
    /** True while a forced update holds the app. */
    public static volatile boolean mForce = false;
    /** True while a check or download runs. */
    public static volatile boolean mUpdateRunning = false;

    public void checkAppUpdateVersion() {
        if (isChecked || mUpdateRunning) {
            return;
        }
        mUpdateRunning = true;
        Context context = getConcretApplication();
        final AppUpdateRequestFactory.UpdateRequest request = new AppUpdateRequestFactory.UpdateRequest();
        request.mContext = context;
        request.mInfo = new AppUpdateInfo();
        request.mInfo.mDetailInfo.productId = UPDATE_PRODUCT_ID;
        request.mInfo.mDetailInfo.secretKey = UPDATE_SECRET_KEY;
        request.mInfo.mDetailInfo.sourceVersion = UpdateInfoUtil.getLocalVersion(context);
        request.mInfo.mDetailInfo.languageName = "zh-CN";
        request.mInfo.mDetailInfo.channelID = UpdateInfoUtil.getMarketChannelID(context);
        request.mInfo.mDetailInfo.uniqueId = UpdateInfoUtil.getUpdateUniqueId(context);
        request.mInfo.mDetailInfo.apkFilePath = context.getCacheDir().getPath() + File.separator;
        request.mInfo.uid = LoginApi.INSTANCE.getUid();
        final TaskEngine engine = TaskEngineFactory.createTaskEngine();
        engine.executeTask(UpdateTaskFactory.createUpdateQueryTask(UpdateTaskFactory.NORMAL_UPDATE_TYPE, request,
                engine.getNotifier(), new IUpdateQueryCallback() {
                    @Override
                    public void onQueryResult(int resultCode, UpdateQueryResponse response) {
                        MLog.info(TAG, "checkAppUpdateVersion result: %d", resultCode);
                        isChecked = true;
                        mUpdateRunning = false;
                        Context top = getContext();
                        if (resultCode == RESULT_UPDATE_OFFERED && response.getIsPopup() && top instanceof Activity) {
                            MessageBox.showOkCancelMessageBox(top, response.getUpdateNote(), new VLResHandler() {
                                @Override
                                protected void handler(boolean succeed) {
                                    downloadApk(engine, request);
                                }
                            });
                        }
                    }
                }));
    }

    private void downloadApk(final TaskEngine engine, final AppUpdateRequestFactory.UpdateRequest request) {
        mUpdateRunning = true;
        engine.executeTask(new DownloadApkRunnable(request, engine.getNotifier(), new IDownloadApkCallback() {
            @Override
            public void onDownloadUpdateConfigStatus(int statusCode, String apkUrl) {
                MLog.info(TAG, "update config: %d, apk: %s", statusCode, apkUrl);
                if (statusCode != STATUS_CONFIG_READ) {
                    mUpdateRunning = false;
                }
            }

            @Override
            public void onDownloadApkProgress(long fileSize, long downloadedSize) {
            }

            @Override
            public void onDownloadApkStatus(boolean success, int statusCode, String message) {
                MLog.info(TAG, "download apk: %b, %d", success, statusCode);
                mUpdateRunning = false;
                if (success) {
                    engine.executeTask(UpdateTaskFactory.createInstallApkTask(request, engine.getNotifier(), new IInstallApkCallback() {
                        @Override
                        public void onInstallFailed(int statusCode, String message) {
                            MLog.error(TAG, "install apk failed: %d", statusCode);
                        }
                    }));
                }
            }
        }));
    }
}
