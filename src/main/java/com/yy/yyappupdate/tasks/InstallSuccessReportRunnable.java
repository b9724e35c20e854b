package com.yy.yyappupdate.tasks;

import android.content.Context;

import com.yy.yyappupdate.AppUpdateInfo;
import com.yy.yyappupdate.utility.UpdatePreferences;

/**
 * After the app started in a new version: reports the install of the update that
 * InstallApkRunnable saved (rule and force level), then forgets it.
 */
class InstallSuccessReportRunnable implements Runnable {

    private final Context mContext;
    private final AppUpdateInfo mInfo = new AppUpdateInfo();

    InstallSuccessReportRunnable(Context context, String pid, String sourceVersion, String targetVersion, String channelId) {
        mContext = context;
        mInfo.mDetailInfo.productId = pid;
        mInfo.mDetailInfo.sourceVersion = sourceVersion;
        mInfo.mDetailInfo.channelID = channelId;
        mInfo.newVersion = targetVersion;
    }

    @Override
    public void run() {
        UpdatePreferences pref = new UpdatePreferences(mContext);
        mInfo.ruleId = pref.get("pref_ruleid");
        mInfo.forceLevel = pref.get("pref_force_level");
        new UpdateResultReporter.Builder()
                .context(mContext)
                .initFromUpdateInfo(mInfo)
                .stateCode(UpdateResultReporter.STATE_SUCCESS)
                .sCode(UpdateResultReporter.INSTALL_APK_OK)
                .build()
                .report();
        pref.beginEdit().clearData().endEdit();
    }
}
