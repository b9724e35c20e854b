/*
 * Receives crash-report notifications and logs each one; only the main crash callback also stores
 * a crash marker through PushFileHelper, labelled by whether the Java side of the app caused the
 * crash.
 */
package com.yy.pushsvc.thirdparty;

import com.yy.pushsvc.PushFileHelper;
import com.yy.pushsvc.util.PushLog;
import com.yy.sdk.crashreport.CrashReport;

public class PushCrashReportCallBack implements CrashReport.CrashCallback{

    @Override
    public void crashCallback(String name, boolean isJavaCauseByApp, String pid, String reason, String extraInfo) {
        PushLog.inst().log("PushCrashReportCallBack error " + name + " - " + isJavaCauseByApp + " - " +pid);
        // Records "java" when isJavaCauseByApp is true and "native" otherwise; the before- and
        // after-crash hooks below only log.
        PushFileHelper.instance().setCrashTimeToCrashInfo(isJavaCauseByApp ? "java" : "native");
    }

    @Override
    public void afterCrashCallback(String name, boolean isJavaCauseByApp, String pid, String reason, String extraInfo) {
        PushLog.inst().log("PushCrashReportCallBack error " + name + " - " + isJavaCauseByApp + " - " +pid);

    }

    @Override
    public void preCrashCallback(boolean isJavaCauseByApp, String pid, String reason, String extraInfo) {
        PushLog.inst().log("PushCrashReportCallBack error " + pid + " - " + isJavaCauseByApp + " - " + reason);

    }

}
