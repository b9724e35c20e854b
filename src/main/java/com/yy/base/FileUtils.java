package com.yy.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Files of the push log upload.
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).isFile();
    }

    /** The existing file, or null. */
    public static File getFile(String path, String name) {
        File file = new File(path, name);
        return file.isFile() ? file : null;
    }

    /** A new empty file (an old one is replaced), or null when it cannot be made. */
    public static File alwaysCreateFile(String path, String name) {
        File dir = new File(path);
        File file = new File(dir, name);
        try {
            if ((dir.isDirectory() || dir.mkdirs()) && (!file.exists() || file.delete()) && file.createNewFile()) {
                return file;
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /** Zips path/name into zipPath/zipName; false when it cannot. */
    public static boolean compression(String path, String name, String zipPath, String zipName) {
        File src = new File(path, name);
        File dir = new File(zipPath);
        if (!src.isFile() || !(dir.isDirectory() || dir.mkdirs())) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(dir, zipName)))) {
            out.putNextEntry(new ZipEntry(name));
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            out.closeEntry();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
