package com.duowan.cydemex.util;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.cydemex.common.log.ExternalStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * File helpers.
 */
public class YYFileUtils {

    /** The app's temp folder, <cacheDir>/cydemex/temp, made when missing. */
    /** Makes the folder, with its parents, when it is not there. */
    public static void ensureDirExists(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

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

    /**
     * The local file that caches the image at url: the MD5 of the url in the "image" cache
     * directory, with the url's extension. An empty url gives "".
     */
    public static String getYYImageFileLocalPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        File dir = ExternalStorage.getInstance().getCacheDir("image");
        if (dir == null) {
            return "";
        }
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        String ext = dot > name.lastIndexOf('/') && dot >= 0 ? name.substring(dot) : "";
        return new File(dir, MD5Utils.getMD5String(url) + ext).getAbsolutePath();
    }

    /** Extracts the zip archive of the app's assets named assetName into destDir. */
    public static void unZipAssetFile(Context context, String assetName, String destDir) throws IOException {
        File root = new File(destDir);
        try (InputStream in = context.getAssets().open(assetName);
             ZipInputStream zip = new ZipInputStream(in)) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
