package com.duowan.cydemex.util;

import com.duowan.cydemex.common.log.ExternalStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * File helpers.
 */
public class YYFileUtils {

    /** The app's temp folder, <cacheDir>/cydemex/temp, made when missing. */
    public static File getYYTempDir() {
        return ExternalStorage.getInstance().getCacheDir("temp");
    }

    /** A sorted copy by last modified time: oldest first when ascending, else newest first. */
    public static List<File> sortFiles(List<File> files, final boolean ascending) {
        List<File> sorted = new ArrayList<>(files);
        Collections.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int order = Long.compare(a.lastModified(), b.lastModified());
                return ascending ? order : -order;
            }
        });
        return sorted;
    }
}
