/*
 * Reads the installed package's versionName once and caches it in static fields in three forms:
 * the raw name, the name cut at the first '-', and that name's numeric parts. Each getter checks
 * its own field and otherwise calls loadLoaclVer, which fills all three, so the first call needs a
 * Context that can reach the package manager. getAppVersion builds a display string from the raw
 * name and adds the SvnBuildVersion meta-data value when the name contains SNAPSHOT. The
 * constructor writes the same static sLocalName, so constructing an instance changes what
 * getLocalName returns.
 */
package com.duowan.cydemex.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.duowan.cydemex.common.log.MLog;

public class VersionUtils {

    /**
     * 版本号为3段，每段一组数字，每段用"."间隔
     */
    private static final String DOT = ".";
    private static final String TAG = "VersionUtils";
    /**
     * compareWithLocal passes the local name as v1, so a positive result means the installed
     * version is the newer one.
     */
    public static interface VerComparator {
        /**
         * 比较两个版本的新旧程度
         *
         * @param v1
         * @param v2
         * @return 0: equals = 比较内容完全相等
         *        >0： v1是新版本---参考插入新号下一个段号
         *        <0： v1是旧版本---参考插入新号上一个段号
         */
        public int compare(String v1, String v2);
    }

    /**
     * Shared by all instances and static methods; null until first loaded.
     */
    static String sLocalName;
    static String sOriginalName;
    static int[] sLocalVer;
    private static String sAppVersion;

    public VersionUtils(String name) {
        sLocalName = name;
    }

    public static String getAppVersion(Context context) {
        String versionName = getOriginalVersionName(context);
        boolean isSnapshot = VersionUtils.isSnapShot(context);

        if(!isSnapshot){//非snapshot版本
            // For example, versionName 1.2.3 gives v1.2.3; this branch does not touch sAppVersion.
            return String.format("v%s", versionName);
        }else{
            int svnBuild = getSvnBuildVersion(context);
            // For example, 1.2.3-SNAPSHOT with build 42 gives v1.2.3-SNAPSHOT-42 followed by the
            // fixed third number.
            sAppVersion = String.format("v%s-%d-%d", StringUtils.isBlank(versionName)?"":versionName, svnBuild, 1945);
            return sAppVersion;
        }
    }

    public int compareWithLocal(String compare, VerComparator comparator) {
        return comparator.compare(sLocalName, compare);
    }

    public static String getLocalName(Context context) {
        if (sLocalName != null) {
            return sLocalName;
        }

        loadLoaclVer(context);

        return sLocalName;
    }

    public static String getOriginalVersionName(Context context) {
        if (sOriginalName != null) {
            return sOriginalName;
        }

        loadLoaclVer(context);

        return sOriginalName;
    }

    /** The versionName of the installed package. */
    public static String getVersionName(Context context) {
        return getOriginalVersionName(context);
    }

    public static int[] getLocal(Context context) {
        if (sLocalVer != null) {
            return sLocalVer;
        }

        loadLoaclVer(context);

        return sLocalVer;
    }

    /**
     * Fills all three caches in one pass. A getter whose field is already non-null never calls it
     * again.
     */
    static void loadLoaclVer(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sOriginalName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error("VersionUtils","Local Ver Package Error");
        }

        if (sOriginalName == null) {
            MLog.error("VersionUtils","Local Ver VersionName Not Exist");
        }

        sLocalName = sOriginalName;

        // drop any suffix after '-', e.g. "-SNAPSHOT"
        int i = sLocalName.indexOf('-');
        if (i != -1) {
            sLocalName = sLocalName.substring(0, i);
        }
        // For example, 1.2.3-SNAPSHOT is cut to 1.2.3 above and split here into 1, 2 and 3.
        String[] vers = sLocalName.split("\\.");
        // A wrong part count is only logged, and loading carries on.
        if (vers.length != 3) {
            MLog.error("VersionUtils","Local Ver VersionName Error");
        }
        // Always three slots, so missing parts stay 0: 1.2 gives {1, 2, 0}.
        sLocalVer = new int[3];

        for (int j = 0; j < 3 && j < vers.length; j++) {
            try {
                sLocalVer[j] = Integer.parseInt(vers[j]);
            } catch (NumberFormatException e) {
                MLog.error("VersionUtils", "Local Ver VersionName Error");
                // Parsing stops at the first non-numeric part, leaving it and later slots at 0:
                // 1.x.3 gives {1, 0, 0}.
                break;
            }
        }
    }

    public static int getSvnBuildVersion(Context context) {
        int svnBuild = 0;
        if(context != null){
            try {
                String pkg = context.getPackageName();
                // Bundle.getInt yields 0 when the key is absent. Any exception, such as a null
                // metaData, is logged and the method returns 0.
                svnBuild = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData.getInt("SvnBuildVersion");
            } catch (Exception e) {
                MLog.error("VersionUtils", "exp 1: %s", e.getMessage());
            }
        }

        return svnBuild;
    }

    public static boolean isSnapShot(Context context) {
        // Case-sensitive check on the raw name, so the suffix cut made for sLocalName does not
        // affect it.
        return getOriginalVersionName(context).contains("SNAPSHOT");
    }
}
