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

    /** A file of the app's temp folder by name (a sub folder when the name ends the path). */
    public static File getTempFile(Context context, String name) {
        return new File(getYYTempDir(), name.startsWith("/") ? name.substring(1) : name);
    }

    /** Whether the path lies in the app's temp folder. */
    public static boolean isTempFile(Context context, String path) {
        return path != null && path.startsWith(getYYTempDir().getAbsolutePath());
    }

    /** The folder of the app's cached images, made when missing. */
    public static File getYYImageDirFile() {
        return ExternalStorage.getInstance().getCacheDir("image");
    }

    /**
     * Where the image at url is kept in the cache: its file name there first, the full local path
     * second; null for an empty url.
     */
    public static android.util.Pair<String, String> getYYImageUrl2LocalPath(String url) {
        String path = getYYImageFileLocalPath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new android.util.Pair<>(new File(path).getName(), path);
    }

    /** The last part of a path. */
    public static String getFileName(String path) {
        return path == null ? "" : new File(path).getName();
    }

    /** The folder part of a path; "" when there is none. */
    public static String getDirOfFilePath(String path) {
        String parent = path == null ? null : new File(path).getParent();
        return parent == null ? "" : parent;
    }

    /** The extension of a path with its dot, such as ".jpg"; "" when there is none. */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** Copies the file; false when it can't be read or written. */
    public static boolean copyFile(String from, String to) {
        try (InputStream in = new java.io.FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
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

    /** Writes the bitmap to the path in the format and quality given; false on failure. */
    public static boolean saveBitmap(android.graphics.Bitmap bitmap, String path, android.graphics.Bitmap.CompressFormat format, int quality) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens the path for writing, its folders made first. */
    public static YYFileUtils createFile(String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return new YYFileUtils(new FileOutputStream(file));
    }

    private final OutputStream mOut;

    private YYFileUtils(OutputStream out) {
        mOut = out;
    }

    /** Writes the bitmap as JPEG of the quality given. */
    public void write(android.graphics.Bitmap bitmap, int quality) throws IOException {
        if (!bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, mOut)) {
            throw new IOException("bitmap not written");
        }
    }

    /** Writes the bitmap in the format and quality given. */
    public void write(android.graphics.Bitmap.CompressFormat format, android.graphics.Bitmap bitmap, int quality) throws IOException {
        if (!bitmap.compress(format, quality, mOut)) {
            throw new IOException("bitmap not written");
        }
    }

    public void close() throws IOException {
        mOut.close();
    }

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
