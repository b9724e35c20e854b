package com.duowan.cydemex.util;

import com.duowan.cydemex.GlobalAppManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * File helpers.
 */
public class YYFileUtils {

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
     * Where the picture of an image url is kept on this device: the "image" folder of the app's
     * cache, under the MD5 of the url, with the url's extension. Empty for an empty url.
     */
    public static String getYYImageFileLocalPath(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        File dir = new File(GlobalAppManager.application().getCacheDir(), "image");
        return new File(dir, MD5Utils.getMD5String(url) + getFileExtension(url)).getAbsolutePath();
    }

    /** The folder part of a file path (without the last separator); empty if it has none. */
    public static String getDirOfFilePath(String path) {
        String parent = new File(path).getParent();
        return parent == null ? "" : parent;
    }

    /** The extension of the path's last segment, with its dot (".jpg"); empty if it has none. */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** Copies src to dst, making dst's folder first; false if either cannot be read or written. */
    public static boolean copyFile(String src, String dst) {
        File target = new File(dst);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
