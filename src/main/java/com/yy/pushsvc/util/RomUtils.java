package com.yy.pushsvc.util;

import android.os.Build;

/** The system build the device runs, as push statistics report it. */
public class RomUtils {

    public static class RomInfo {
        private final String mName;
        private final String mVersion;

        RomInfo(String name, String version) {
            mName = name;
            mVersion = version;
        }

        public String display() {
            return mName + "_" + mVersion;
        }
    }

    public static RomInfo getRomInfo() {
        return new RomInfo(Build.MANUFACTURER, Build.DISPLAY);
    }
}
