/* Stand-in for the crash-report SDK: it holds the callback type that crash hooks implement; no crash is reported anywhere. */
package com.yy.sdk.crashreport;

public class CrashReport {
    public interface CrashCallback {
        void crashCallback(String name, boolean isJavaCauseByApp, String pid, String reason, String extraInfo);

        void afterCrashCallback(String name, boolean isJavaCauseByApp, String pid, String reason, String extraInfo);

        void preCrashCallback(boolean isJavaCauseByApp, String pid, String reason, String extraInfo);
    }
}
