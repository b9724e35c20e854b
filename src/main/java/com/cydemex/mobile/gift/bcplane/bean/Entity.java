/*
 * Holds the parsed data of a gift full-screen resource package: a Gson-mapped Config whose files
 * map links animation keys to relative paths and whose colors map links color keys to color
 * strings, plus a resource id. Path getters look a key up in config.files and return either the
 * stored relative value or that value prefixed with PreloadResUtils.getUnzipDirPath(resId) and
 * File.separator. Color getters look up keys shaped "SYguangbo" + letter + digit and parse them
 * with ColorUtils.safelyParseColor, falling back to -1. Each public method first records its name
 * and arguments through LogInjectManager.info. A missing key gives "" or -1 rather than an
 * exception.
 */
package com.cydemex.mobile.gift.bcplane.bean;

import android.text.TextUtils;

import androidx.annotation.ColorInt;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.ColorUtils;
import com.google.gson.annotations.SerializedName;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.gift.bcplane.PreloadResUtils;

import java.io.File;

/**
 * 解析的礼物全屏资源包数据
 */
@DontProguardClass
public class Entity {
    /**
     * Log tag for the Logger calls made when a color string fails to parse.
     */
    private static final String TAG = "Entity";
    /**
     * Filled by Gson from the JSON field "config"; stays null when the package JSON lacks it,
     * which is why every lookup goes through hasFilesStruct or hasColorsStruct first.
     */
    @SerializedName("config")
    public Config config;

    /**
     * Not mapped by a SerializedName; it is the id handed to PreloadResUtils.getUnzipDirPath to
     * find the unzipped folder, so full paths depend on it being set before the full-path getters
     * are called (an unset int field is 0).
     */
    public int resId;

    @Override
    public String toString() {
        // Delegates to Config's own toString for the config part.
        return "Entity{" +
                "config=" + config +
                ", resId=" + resId +
                '}';
    }

    //utils
    public boolean hasFilesStruct() {
        // Guard shared by all file getters: true only when config, config.files and a non-empty
        // map all exist, so the later config.files.get calls cannot dereference null.
        LogInjectManager.info("Inject_Entity", new Object[]{"hasFilesStruct"});
        return config != null && config.files != null && !config.files.isEmpty();
    }

    public boolean hasColorsStruct() {
        LogInjectManager.info("Inject_Entity", new Object[]{"hasColorsStruct"});
        // Same guard for the colors map, used by every color getter before touching config.colors.
        return config != null && config.colors != null && !config.colors.isEmpty();
    }

    public String getPathByBcMobName(String bcMobName) {
        LogInjectManager.info("Inject_Entity", new Object[]{"getPathByBcMobName", bcMobName});
        // Generic lookup for any files key; an empty name, an absent key or an empty stored value
        // all return "". Example: files {"goldBC" -> "a/b"} and bcMobName "goldBC" gives "a/b".
        if (hasFilesStruct() && !TextUtils.isEmpty(bcMobName) && config.files.containsKey(bcMobName)
                && !TextUtils.isEmpty(config.files.get(bcMobName))) {
            return config.files.get(bcMobName);
        }
        return "";
    }

    public String getFullPathByBcMobName(String bcMobName) {
        LogInjectManager.info("Inject_Entity", new Object[]{"getFullPathByBcMobName", bcMobName});
        if (hasFilesStruct() && !TextUtils.isEmpty(bcMobName) && config.files.containsKey(bcMobName)
                && !TextUtils.isEmpty(config.files.get(bcMobName))) {
            // Joins the unzip folder and the relative value; if getUnzipDirPath(resId) returned
            // "/d" and the stored value is "a/b", the result is "/d" + File.separator + "a/b",
            // i.e. "/d/a/b" on Android.
            return PreloadResUtils.getUnzipDirPath(resId) + File.separator + config.files.get(bcMobName);
        }
        return "";
    }

    //普通钻石动画路径
    public String getDiamondPath() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getDiamondPath"});
        // Checks only that the key exists, not that its value is non-empty, so a stored empty
        // string comes back unchanged, which callers see the same as an absent key.
        if (hasFilesStruct() && config.files.containsKey("diamondBC")) {
            return config.files.get("diamondBC");
        }
        return "";
    }

    //普通钻石动画全路径
    public String getDiamondFullPath() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getDiamondFullPath"});
        // Unlike getDiamondPath this also requires a non-empty value, so no bare folder path
        // ending in a separator is ever built from an empty entry.
        if (hasFilesStruct() && config.files.containsKey("diamondBC")
                && !TextUtils.isEmpty(config.files.get("diamondBC"))) {
            return PreloadResUtils.getUnzipDirPath(resId) + File.separator + config.files.get("diamondBC");
        }
        return "";
    }

    //银钻动画路径
    public String getSilverPath() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getSilverPath"});
        // Same lookup as getDiamondPath but for the "silverBC" key.
        if (hasFilesStruct() && config.files.containsKey("silverBC")) {
            return config.files.get("silverBC");
        }
        return "";
    }

    //银钻动画全路径
    public String getSilverFullPath() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getSilverFullPath"});
        // Same full-path rule as getDiamondFullPath, for "silverBC".
        if (hasFilesStruct() && config.files.containsKey("silverBC")
                && !TextUtils.isEmpty(config.files.get("silverBC"))) {
            return PreloadResUtils.getUnzipDirPath(resId) + File.separator + config.files.get("silverBC");
        }
        return "";
    }

    //金钻动画路径
    public String getGoldPath() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getGoldPath"});
        // Same lookup as getDiamondPath but for the "goldBC" key.
        if (hasFilesStruct() && config.files.containsKey("goldBC")) {
            return config.files.get("goldBC");
        }
        return "";
    }

    //金钻动画全路径
    public String getGoldFullPath() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getGoldFullPath"});
        // Same full-path rule as getDiamondFullPath, for "goldBC".
        if (hasFilesStruct() && config.files.containsKey("goldBC")
                && !TextUtils.isEmpty(config.files.get("goldBC"))) {
            return PreloadResUtils.getUnzipDirPath(resId) + File.separator + config.files.get("goldBC");
        }
        return "";
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboa1() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboa1"});
        // -1 is 0xFFFFFFFF as an ARGB color int, i.e. opaque white, so a missing or unparsable
        // entry is indistinguishable from a configured white.
        int colorInts = -1;
        // Any Throwable from parsing is logged and swallowed, leaving the -1 default.
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangboa1")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboa1"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboa1"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboa2() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboa2"});
        // Same fixed-key pattern as getColorIntsYguangboa1; the twelve fixed getters cover letters
        // a, b, c each with digits 1 to 4.
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangboa2")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboa2"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboa2"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboa3() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboa3"});
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangboa3")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboa3"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboa3"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboa4() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboa4"});
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangboa4")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboa4"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboa4"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangbob1() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangbob1"});
        // Key "SYguangbob1" is the one getNameColorByBcTextColor builds when bcTextColor is "b".
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangbob1")
                    && !TextUtils.isEmpty(config.colors.get("SYguangbob1"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangbob1"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangbob2() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangbob2"});
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangbob2")
                    && !TextUtils.isEmpty(config.colors.get("SYguangbob2"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangbob2"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangbob3() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangbob3"});
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangbob3")
                    && !TextUtils.isEmpty(config.colors.get("SYguangbob3"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangbob3"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangbob4() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangbob4"});
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangbob4")
                    && !TextUtils.isEmpty(config.colors.get("SYguangbob4"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangbob4"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboc1() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboc1"});
        // Key "SYguangboc1" matches getNameColorByBcTextColor with bcTextColor "c".
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangboc1")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboc1"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboc1"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboc2() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboc2"});
        int colorInts = -1;
        try {
            // Same pattern as the other fixed getters, for "SYguangboc2".
            if (hasColorsStruct() && config.colors.containsKey("SYguangboc2")
                    && config.colors.containsKey("SYguangboc2")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboc2"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboc2"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboc3() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboc3"});
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangboc3")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboc3"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboc3"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    //获得主题色编号颜色值
    @ColorInt
    public int getColorIntsYguangboc4() {
        LogInjectManager.info("Inject_Entity", new Object[]{"getColorIntsYguangboc4"});
        // Key "SYguangboc4" matches getChannelColorByBcTextColor with bcTextColor "c".
        int colorInts = -1;
        try {
            if (hasColorsStruct() && config.colors.containsKey("SYguangboc4")
                    && !TextUtils.isEmpty(config.colors.get("SYguangboc4"))) {
                colorInts = ColorUtils.safelyParseColor(config.colors.get("SYguangboc4"));
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        return colorInts;
    }

    @ColorInt
    public int getChannelColorByBcTextColor(String bcTextColor) {
        LogInjectManager.info("Inject_Entity", new Object[]{"getChannelColorByBcTextColor", bcTextColor});
        int colorInts = -1;
        // Builds the key before validating input: bcTextColor "a" gives "SYguangboa4", the same
        // key getColorIntsYguangboa4 reads; null would format as "SYguangbonull4", but the isEmpty
        // check below stops that case before any lookup.
        String key = String.format("SYguangbo%s4", bcTextColor);
        // All four conditions must hold; an empty letter, an absent key or an empty stored string
        // returns -1 without attempting a parse.
        if (hasColorsStruct() && !TextUtils.isEmpty(bcTextColor)
                && config.colors.containsKey(key)
                && !TextUtils.isEmpty(config.colors.get(key))) {
            // Here the try wraps only the parse, so a failure logs at error level with the
            // offending letter and returns -1.
            try {
                colorInts = ColorUtils.safelyParseColor(config.colors.get(key));
            } catch (Throwable e) {
                Logger.error(TAG, "getChannelColorByBcTextColor unknow color: " + bcTextColor, e, new Object[0]);
            }
        }
        return colorInts;
    }

    @ColorInt
    public int getSonggeiColorByBcTextColor(String bcTextColor) {
        LogInjectManager.info("Inject_Entity", new Object[]{"getSonggeiColorByBcTextColor", bcTextColor});
        int colorInts = -1;
        // Digit 2 selects this role's color, e.g. "b" gives key "SYguangbob2"; otherwise the flow
        // matches getChannelColorByBcTextColor.
        String key = String.format("SYguangbo%s2", bcTextColor);
        if (hasColorsStruct() && !TextUtils.isEmpty(bcTextColor)
                && config.colors.containsKey(key)
                && !TextUtils.isEmpty(config.colors.get(key))) {
            try {
                // A parse failure is logged with the letter passed in and leaves the -1 default.
                colorInts = ColorUtils.safelyParseColor(config.colors.get(key));
            } catch (Throwable e) {
                Logger.error(TAG, "getSonggeiColorByBcTextColor unknow color: " + bcTextColor, e, new Object[0]);
            }
        }
        return colorInts;
    }

    @ColorInt
    public int getNameColorByBcTextColor(String bcTextColor) {
        LogInjectManager.info("Inject_Entity", new Object[]{"getNameColorByBcTextColor", bcTextColor});
        int colorInts = -1;
        // Digit 1 selects the name color, e.g. "c" gives key "SYguangboc1".
        String key = String.format("SYguangbo%s1", bcTextColor);
        if (hasColorsStruct() && !TextUtils.isEmpty(bcTextColor)
                && config.colors.containsKey(key)
                && !TextUtils.isEmpty(config.colors.get(key))) {
            try {
                // Parse failures are logged at error level and the method returns -1.
                colorInts = ColorUtils.safelyParseColor(config.colors.get(key));
            } catch (Throwable e) {
                Logger.error(TAG, "getNameColorByBcTextColor unknow color: " + bcTextColor, e, new Object[0]);
            }
        }
        return colorInts;
    }

    @ColorInt
    public int getGiftNumberColorByBcTextColor(String bcTextColor) {
        LogInjectManager.info("Inject_Entity", new Object[]{"getGiftNumberColorByBcTextColor", bcTextColor});
        int colorInts = -1;
        // Digit 3 selects the gift-number color, e.g. "a" gives key "SYguangboa3".
        String key = String.format("SYguangbo%s3", bcTextColor);
        if (hasColorsStruct() && !TextUtils.isEmpty(bcTextColor)
                && config.colors.containsKey(key)
                && !TextUtils.isEmpty(config.colors.get(key))) {
            try {
                colorInts = ColorUtils.safelyParseColor(config.colors.get(key));
            } catch (Throwable e) {
                // Unlike the other three letter-based getters, a parse failure here is logged at
                // info level, not error; the result is still -1.
                Logger.info(TAG, "getGiftNumberColorByBcTextColor unknow color: " + bcTextColor, e);
            }
        }
        return colorInts;
    }
}
