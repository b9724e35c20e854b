/*
 * Unpacks pre-downloaded gift resource zips into a per-id folder under the app root and reads
 * their config.json. A decompress call finds the zip through PreDownloadResManager, by id or by
 * URL, and clears old folders. It then unzips into "<id>_temp" and renames that to "<id>", so an
 * interrupted unzip leaves its files in the temp folder rather than the final one. On any failure
 * both folders are deleted. getResInfo later reads "<id>/config.json" from the final folder, so it
 * returns null until a decompress for the same id has succeeded.
 */
package com.cydemex.mobile.gift.bcplane;

import android.text.TextUtils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.google.gson.Gson;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.disk.DiskUtils;
import com.duowan.cydemex.graffiti.svga.ZipUtils;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.gift.bcplane.bean.Entity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class PreloadResUtils {
    /**
     * Every folder and marker this class touches lives directly under this path; for example, id
     * 12 ends up in <root>/love_broadcast_zip_v2/12.
     */
    private static final String baseDir = BasicConfig.getInstance().getRootDir().getAbsolutePath() + File.separator + "love_broadcast_zip_v2" + File.separator;
    private static void createNoMediaFile() {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"createNoMedia"});
        // createNewFile leaves an existing file alone and returns false, so repeated calls keep
        // one marker. The .nomedia file tells Android's media scanner to skip this folder's
        // images.
        File nomedia = new File(baseDir + ".nomedia");
        try {
            nomedia.createNewFile();
        } catch (Throwable e) {
            Logger.error("PreloadResUtils", e);
        }
    }

    /**
     * Synchronized on the class together with decompressResFromUrl, so two extractions never clean
     * or write the folders at the same time.
     */
    public static synchronized void decompressResById(int patchId) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"decompress", patchId});
        File baseDirFile = new File(baseDir);
        if (!(baseDirFile.exists())) {
            // mkdir creates only this last level, so the app root folder must already exist.
            baseDirFile.mkdir();
        }
        createNoMediaFile();
        String decompressDir = getDecompressingDirPath(patchId);
        String unzipDir = getUnzipDirPath(patchId);
        File zipFile = getResZipById(patchId);
        // With no zip on disk there is nothing to extract, and any existing folders for this id
        // are left untouched.
        if (zipFile == null || !zipFile.exists()) {
            return;
        }

        // Leftovers from an earlier run are removed so the unzip starts in an empty folder and the
        // rename has a free target.
        GameTypeChangedListener.deleteDir(decompressDir);
        GameTypeChangedListener.deleteDir(unzipDir);
        try {
            ZipUtils.unzip(zipFile, decompressDir, "");
            renameDir(decompressDir, unzipDir);
            DiskUtils.instance.recordDir(unzipDir, "PreloadResUtils");
        } catch (Throwable th) {
            // Both folders are removed, so a failed run leaves neither a half-filled temp folder
            // nor a stale final one.
            GameTypeChangedListener.deleteDir(decompressDir);
            GameTypeChangedListener.deleteDir(unzipDir);
            Logger.error("PreloadResUtils", th);
        }
    }

    /**
     * Same flow as decompressResById, but the zip is found by URL. tmpPatchId only names the temp
     * and final folders, so getResInfo must be called with the same id.
     */
    public static synchronized void decompressResFromUrl(int tmpPatchId, String patchUrl) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"decompress", tmpPatchId, patchUrl});
        File baseDirFile = new File(baseDir);
        if (!(baseDirFile.exists())) {
            baseDirFile.mkdir();
        }
        createNoMediaFile();
        String decompressDir = getDecompressingDirPath(tmpPatchId);
        String unzipDir = getUnzipDirPath(tmpPatchId);
        File zipFile = getResZipByUrl(patchUrl);
        if (zipFile == null || !zipFile.exists()) {
            return;
        }

        GameTypeChangedListener.deleteDir(decompressDir);
        GameTypeChangedListener.deleteDir(unzipDir);
        try {
            ZipUtils.unzip(zipFile, decompressDir, "");
            renameDir(decompressDir, unzipDir);
            DiskUtils.instance.recordDir(unzipDir, "PreloadResUtils");
        } catch (Throwable th) {
            GameTypeChangedListener.deleteDir(decompressDir);
            GameTypeChangedListener.deleteDir(unzipDir);
            Logger.error("PreloadResUtils", th);
        }
    }

    private static String getDecompressingDirPath(int tmpPatchId) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"getDecompressingDirPath", tmpPatchId});
        // For id 12 this is baseDir + "12_temp".
        return baseDir + tmpPatchId + "_temp";
    }

    public static Entity getResInfo(int tmpPatchId) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"getResInfo", tmpPatchId});
        // Returns null when config.json is missing or empty, or when Gson parsing throws.
        String infoJson = PreloadResUtils.getResJson(tmpPatchId);
        if (TextUtils.isEmpty(infoJson)) {
            return null;
        }
        Entity entity = null;
        try {
            entity = new Gson().fromJson(infoJson, Entity.class);
        } catch (Throwable th) {
            Logger.error("PreloadResUtils", th);
        }
        if (entity != null) {
            // resId is not taken from the JSON; it is set to the folder id used to find the file.
            entity.resId = tmpPatchId;
        }
        return entity;
    }

    private static String getResJson(int tmpPatchId) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"getResJson", tmpPatchId});
        String infoFile = getUnzipDirPath(tmpPatchId) + File.separator + "config.json";
        File file = new File(infoFile);
        if (!file.exists()) {
            // An empty string here makes getResInfo return null.
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line;
            // readLine drops line breaks, so the lines are joined without separators before Gson
            // parses them.
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Throwable th) {
            // On a read error, the text gathered so far is still returned.
            Logger.error("PreloadResUtils", th);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger.info("PreloadResUtils", e.toString());
                }
            }
        }
        return stringBuilder.toString();
    }

    public static File getResZipById(int tmpPatchId) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"getResZip", tmpPatchId});
        return PreDownloadResManager.getInstance().getPreDownloadResById(tmpPatchId);
    }

    public static File getResZipByUrl(String url) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"getResZip", url});
        return PreDownloadResManager.getInstance().getPreDownloadResByUrl(url);
    }

    public static String getUnzipDirPath(int tmpPatchId) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"getUnzipDirPath", tmpPatchId});
        // For id 12 this is baseDir + "12"; config.json is expected directly inside it.
        return baseDir + tmpPatchId;
    }

    /**
     * Returns fromDir unchanged when there is nothing to move or no target is given. Otherwise it
     * deletes an existing target directory first so the rename has a free destination. The
     * decompress callers ignore the returned path.
     */
    private static String renameDir(String fromDir, String toDir) {
        LogInjectManager.info("Inject_PreloadResUtils", new Object[]{"renameDir", fromDir, toDir});
        File file = new File(fromDir);
        if (!file.exists() || !file.isDirectory() || TextUtils.isEmpty(toDir)) {
            return fromDir;
        }
        File toFile = new File(toDir);
        if (toFile.exists() && toFile.isDirectory()) {
            GameTypeChangedListener.deleteDir(toFile.getAbsolutePath());
        }
        file.renameTo(toFile);
        return toDir;
    }
}
