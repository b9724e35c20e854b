// Stand-in for the platform SDK's disk usage recorder (com.yy.mobile.disk): remembers which folders
// the app wrote resources into, and for whom.
package com.yy.mobile.disk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DiskUtils {
    public static final DiskUtils instance = new DiskUtils();

    private final Map<String, String> recordedDirs = new ConcurrentHashMap<>();

    public void recordDir(String dir, String owner) {
        recordedDirs.put(dir, owner);
    }
}
