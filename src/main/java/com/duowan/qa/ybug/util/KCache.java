/*
 * Builds cache paths under a ybug folder in the app's cache directory. initYBugPath must run
 * first; until then every path getter throws.
 */
package com.duowan.qa.ybug.util;

import android.content.Context;

public class KCache {
    private static String ybugPath; //缓存路径

    public static String getYbugPath() {
        if (ybugPath == null) {
            throw new RuntimeException("KCache should PlatformConfiguration init before usage:");
        }
        return ybugPath;
    }

    public static String getCapturePath() {
        return ITEM_TYPE.CAPTURE.getItemPath();
    }

    public static String getIssuePath() {
        return ITEM_TYPE.ISSUE.getItemPath();
    }

    /**
     * A cache dir of /data/x/cache gives /data/x/cache/ybug; a later call overwrites the base
     * path.
     */
    public static void initYBugPath(Context context) {
        ybugPath = String.format("%s/%s", new Object[]{context.getCacheDir().getAbsolutePath(), "ybug"});
    }

    public enum ITEM_TYPE {
        IMG("img"),

        API("api"),

        CAPTURE("capture"),

        ISSUE("issue");


        private String itemName;

        ITEM_TYPE(String itemName) {

            this.itemName = itemName;
        }

        /**
         * Appends the item name to the base path, so CAPTURE gives <base>/capture; no directory is
         * created here.
         */
        public String getItemPath() {
            return String.format("%s/%s", KCache.getYbugPath(), itemName);
        }
    }
}
