package tv.athena.util;

import android.content.Context;

/**
 * What the process knows about itself, filled in by the launch tasks at start.
 */
public class RuntimeInfo {

    public static Context sAppContext;
    public static boolean sIsDebuggable;
    public static String sVersion;
    public static String sProcessName;
    public static String sPackageName;
    public static boolean sIsMainProcess;
}
