package com.duowan.yylove.update;

import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.vl.VLModel;

/**
 * The app-update check that the main screen starts once per process. The update server is not
 * part of this build, so a check finds no newer version: it only records that it ran, and the
 * main screen does not start it again.
 */
public class UpdateModel extends VLModel {
    private static final String TAG = "UpdateModel";

    /** True once a check has finished in this process. */
    public static volatile boolean isChecked = false;
    /** True while a forced update holds the app. */
    public static volatile boolean mForce = false;
    /** True while a check or download runs. */
    public static volatile boolean mUpdateRunning = false;

    public void checkAppUpdateVersion() {
        if (mUpdateRunning) {
            return;
        }
        mUpdateRunning = true;
        MLog.info(TAG, "checkAppUpdateVersion: no update source, current version kept");
        mForce = false;
        isChecked = true;
        mUpdateRunning = false;
    }
}
