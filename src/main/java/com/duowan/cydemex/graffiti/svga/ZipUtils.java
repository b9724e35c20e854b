/*
 * Packs local files into a zip archive and extracts an archive into a folder. zip streams each
 * listed file into an entry named after its last path segment. unzip walks the entries in order,
 * creating folders and writing files, and skips entries that resolve outside the destination.
 * Extraction failures are logged and rethrown as IOException.
 */
package com.duowan.cydemex.graffiti.svga;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip 工具
 */


public class ZipUtils {

    private static final int BUFFER_SIZE = 4096;
    private static final String TAG = "ZipUtils";

    /**

     * 压缩文件

     *

     * @param resFileList 要压缩的文件

     * @param zipFile     生成的压缩文件

     * @throws IOException 当压缩过程出错时抛出

     */

    public static void zip(String[] resFileList, String zipFile) throws IOException {

        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));

        try {
            for (int i = 0; i < resFileList.length; i++) {
                byte buffer[] = new byte[BUFFER_SIZE];
                //生成输入流
                FileInputStream in = new FileInputStream(resFileList[i]);
                // 读入需要压缩的文件的内容，打包到zip文件
                BufferedInputStream origin = new BufferedInputStream(in, BUFFER_SIZE);
                try {
                    // Only the text after the last "/" is kept, so two inputs with the same file
                    // name give duplicate entry names and ZipOutputStream throws a ZipException.
                    ZipEntry entry = new ZipEntry(resFileList[i].substring(resFileList[i].lastIndexOf("/") + 1));
                    zipout.putNextEntry(entry);
                    int len = 0;
                    while ((len = origin.read(buffer, 0, BUFFER_SIZE)) != -1) {
                        zipout.write(buffer, 0, len);
                    }
                } finally {
                    // Each input is closed even when writing fails. The outer finally closes
                    // zipout, and closing it writes the archive's central directory.
                    origin.close();
                }
            }
        } finally {
            zipout.close();
        }
    }

    /**
     * 解压

     *

     * @param unzipFile
     *            解压文件

     * @param desDir
     *            解压到的文件夹

     */
    /**
     * Unzips the file into the folder subDir of desDir ("" for desDir itself).
     */
    public static void unzip(File unzipFile, String desDir, String subDir) throws IOException {
        // With subDir "" the path ends in a separator, which File drops, so files land directly in
        // desDir.
        unzip(unzipFile.getAbsolutePath(), desDir + File.separator + subDir);
    }

    public static void unzip(String unzipFile, String desDir) throws IOException {

        try {
            File f = new File(desDir);
            if (!f.isDirectory()) {
                f.mkdirs();
            }
            // The canonical form resolves ".." and symbolic links, so it can be compared with each
            // entry's canonical path.
            String canonicalDesDir = f.getCanonicalPath();

            ZipInputStream in =new ZipInputStream(new FileInputStream(unzipFile));

            try {
                ZipEntry entry;

                while ((entry = in.getNextEntry()) != null) {
                    String entryFilePath = new File(desDir, entry.getName()).getPath();
                    // 跳过解压到目标文件夹之外的条目
                    if (!new File(entryFilePath).getCanonicalPath().startsWith(canonicalDesDir)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        File file = new File(entryFilePath);
                        if (!file.isDirectory()) {
                            file.mkdirs();
                        }
                    } else {
                        File parentDir = new File(entryFilePath).getParentFile();
                        if (parentDir != null && !parentDir.isDirectory()) {
                            parentDir.mkdirs();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(entryFilePath, false);
                        try {
                            int i = -1;
                            // Copies one byte per read; read returns -1 at the end of the current
                            // entry, not of the whole archive.
                            while ((i = in.read()) != -1) { // 读取一个字节
                                fileOutputStream.write(i); // 写入一个字节
                            }
                            in.closeEntry(); // 关闭当前
                        } finally {
                            fileOutputStream.close();
                        }
                    }
                }

            } finally {
                in.close();
            }

        }catch (Exception e) {
            Log.e(TAG, "Unzip exception", e);
            // IOExceptions keep their type; any other exception, such as a runtime one, is wrapped
            // so callers only handle IOException.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
    }
}
