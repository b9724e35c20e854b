/*
 * Launches the system installer for the downloaded APK after checking its MD5 against the expected
 * hash. On a match it first stores the rule id, force level, and source and target versions in
 * UpdatePreferences. It then builds a view intent for the file and sends it through a
 * PendingIntent. Failures reach the IInstallApkCallback on the main thread: status 1 with report
 * code 308 for a file that fails the check, and status 2 if the PendingIntent was cancelled.
 */
package com.yy.yyappupdate.tasks;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.yy.yyappupdate.AppUpdateRequestFactory;
import com.yy.yyappupdate.callback.IInstallApkCallback;
import com.yy.yyappupdate.log.ULog;
import com.yy.yyappupdate.utility.MD5Util;
import com.yy.yyappupdate.utility.UpdateInfoUtil;
import com.yy.yyappupdate.utility.UpdatePreferences;

import java.io.File;

class InstallApkRunnable extends UpdateTaskBase {

    private IInstallApkCallback mCallback;

    public InstallApkRunnable(AppUpdateRequestFactory.UpdateRequest request, TaskEngine.MainThreadNotifier notifier,
            IInstallApkCallback callback) {
        super(request, notifier);
        mCallback = callback;
    }

    @Override
    public void run() {
        String updateFilePath = UpdateInfoUtil.getUpdateFilePath(mRequest.mInfo, mRequest.mContext);
        File updateFile = new File(updateFilePath);
        if (!isUpdateFileValid(updateFile)) {
            ULog.e("[Install APK] install apk invalid, path:%s", updateFilePath);
            postInstallVerifyFailed(1);
            reportResult(0, 308);
            return;
        }
        // Saved only after the hash check passes, so a rejected file leaves the stored values
        // untouched.
        saveUpdateInfoToPref();
        Uri uri = null;
        // From API 24 a raw file URI cannot be handed to another app, so a content URI from
        // FileProvider is used. Its authority is the package name plus .provider, which must match
        // a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(mRequest.mContext, mRequest.mContext.getApplicationContext().getPackageName() + ".provider", updateFile);
        } else {
            uri = Uri.fromFile(updateFile);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the installer read the content URI; the plain file URI used on older releases
            // does not need this.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(mRequest.mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            postInstallVerifyFailed(2);
        }
    }

    private boolean isUpdateFileValid(File apkFile) {
        String md5 = MD5Util.fileMd5(apkFile);
        return md5.equalsIgnoreCase(mRequest.mInfo.apkMd5);
    }

    private void reportResult(int stat, int scode) {
        new UpdateResultReporter.Builder()
            .context(mRequest.mContext)
            .stateCode(stat)
            .sCode(scode)
            .initFromUpdateInfo(mRequest.mInfo)
            .build()
            .report();
    }

    private void saveUpdateInfoToPref() {
        UpdatePreferences pref = new UpdatePreferences(mRequest.mContext);
        pref.beginEdit()
            .putString("pref_ruleid", mRequest.mInfo.ruleId)
            .putString("pref_force_level", mRequest.mInfo.forceLevel)
            .putString("pref_source_ver", mRequest.mInfo.mDetailInfo.sourceVersion)
            .putString("pref_target_ver", mRequest.mInfo.newVersion)
            .endEdit();
    }

    private void postInstallVerifyFailed(final int statusCode) {
        notifyInMainThread(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onInstallFailed(statusCode, null);
                }
            };
        });
    }

}
