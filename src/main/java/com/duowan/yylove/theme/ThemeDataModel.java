/*
 * Keeps a downloadable app theme on local storage. queryThemeInfo asks the theme URL for a JSON
 * config; when it is enabled with a zip URL, downloadZip compares the MD5 of that URL with the one
 * saved in preferences after the last good install and downloads only when needed. Downloads are
 * unpacked on a background task into the apptheme directory under a class-wide lock, and ICallback
 * reports the result, while a disabled config deletes the tabbar folder and asks for a reset.
 * getAppTheme later reads tabbar/config.json from the unpacked files and parses it into an
 * AppThemeBean.
 */
package com.duowan.yylove.theme;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCacheCallBack;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.ExternalStorage;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.util.MD5Utils;
import com.duowan.yylove.theme.data.AppThemeBean;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

class ThemeDataModel {
    private static final String TAG = "ThemeDataModel";
    /**
     * Preference key holding the MD5 of the zip URL last unpacked with success; an empty value
     * means nothing is installed.
     */
    private static final String AppThemeTagMd5 = "app_theme_tag_md5";
    private static final String APP_THEME_PATH = ExternalStorage.getInstance().getFilesDir().getAbsolutePath() + File.separator + "apptheme" + File.separator;
    /**
     * Zips are unpacked into APP_THEME_PATH, but only the tabbar folder is deleted and read, so
     * the archive must hold tabbar/config.json at its root for hasConfigFile to become true.
     */
    private static final String TABBAR_PATH = APP_THEME_PATH + "tabbar";
    static final String CACHE_PATH = TABBAR_PATH + File.separator;
    private static final String CONFIG_FIRL_PATH = CACHE_PATH + "config.json";
    private ICallback mICallback;

    ThemeDataModel(ICallback iCallback) {
        mICallback = iCallback;
    }

    /**
     * onDownLoadFinish runs on the YYTaskExecutor task that did the unpacking; resetCustomTheme
     * runs inside the HTTP success callback.
     */
    public interface ICallback {
        void onDownLoadFinish(boolean success);

        void resetCustomTheme();
    }

    void queryThemeInfo() {
        String theme_skin_url = UrlProvider.getThemeSkinUrl();
        MLog.info(TAG, "queryThemeInfo %s", theme_skin_url);
        OkHttpUtil.getInstance().getAsync(theme_skin_url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String data) {
                try {
                    MLog.info(TAG, "queryThemeInfo result:%s", data);
                    JSONObject jsonObject = new JSONObject(data);
                    String zipUrl = jsonObject.optString("zipUrl");
                    boolean enabled = jsonObject.optBoolean("enabled");
                    // A disabled flag or empty zipUrl removes any installed theme; malformed JSON
                    // is only logged and leaves the current files in place, as does a network
                    // failure.
                    if (enabled && !StringUtils.isNullOrEmpty(zipUrl)) {
                        downloadZip(zipUrl);
                    } else {
                        deleteThemDirectory();
                        mICallback.resetCustomTheme();
                    }
                } catch (Exception e) {
                    MLog.error(TAG, "queryThemeInfo json parse error %s", e.toString());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "queryThemeInfo error", e);
            }
        });
    }

    boolean hasConfigFile() {
        File file = new File(CONFIG_FIRL_PATH);
        return file.exists();
    }

    @Nullable
    AppThemeBean getAppTheme() {
        // getJsonFromFile returns null when the file is missing and may return partial text after
        // a read error; missing and empty content both give null here, and a parse failure also
        // gives null.
        String json = getJsonFromFile(CONFIG_FIRL_PATH);
        if (json == null || json.length() == 0) {
            return null;
        }
        AppThemeBean appTheme = getAppThemeConfig(json);
        return appTheme;
    }


    private void downloadZip(final String zipUrl) {
        // The cached download file for this URL counts only if it exists and is non-empty.
        final File zipFile = OkHttpUtil.getInstance().getDownloadCacheFile(zipUrl);
        final boolean hasDownloadedFile = zipFile != null && zipFile.exists() && zipFile.length() > 0;
        MLog.info(TAG, "downloadZip %b, %b", hasDownloadedFile, hasConfigFile());
        //有下载的zip包但没有配置文件，应该重新解压
        if (hasDownloadedFile && !hasConfigFile()) {
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    MLog.info(TAG, "downloadZip user cache");
                    boolean success;
                    synchronized (ThemeDataModel.class) {
                        success = unThemeZip(zipFile.getAbsolutePath(), APP_THEME_PATH);
                    }
                    mICallback.onDownLoadFinish(success);
                }
            });
        }
        String oldMd5 = getThemeZipUrlMd5();
        String newMd5 = generateThemeZipUrlMd5(zipUrl);
        MLog.info(TAG, "downloadZip oldMd5:%s, new:%s, %b", oldMd5, newMd5, oldMd5.equals(newMd5));
        // Downloads when nothing was ever installed, when the URL changed, or when the URL matches
        // but its cached file is gone. Example: first launch has an empty saved MD5, so it
        // downloads; a later query with the same URL and a cached file downloads nothing.
        if (FP.empty(oldMd5)) {
            downloadThemeZip(zipUrl);
        } else if (!oldMd5.equals(newMd5)) {
            downloadThemeZip(zipUrl);
        } else if (oldMd5.equals(newMd5) && !hasDownloadedFile) {
            downloadThemeZip(zipUrl);
        }
    }

    private void downloadThemeZip(final String url) {
        MLog.info(TAG, "downloadThemeZip url:%s", url);
        // Cache hits and fresh downloads go through the same handler, so a cached zip is unpacked
        // again; failures are only logged and no callback is made.
        OkHttpUtil.getInstance().download(url, false, new ResponseCacheCallBack<File>() {
            @Override
            public void onHitCache(@NotNull String url, @NotNull File file) {
                MLog.info(TAG, "onHitCache url:%s", url);
                handleDownloadSuccessed(url, file);
            }

            @Override
            public void onSucceeded(Call call, File data) {
                MLog.info(TAG, "downloadThemeZip onSucceeded url:%s", url);
                handleDownloadSuccessed(url, data);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error(TAG, "downloadZip error %s", e.toString());
            }
        });
    }

    private void handleDownloadSuccessed(@NotNull final String url, File file) {
        MLog.info(TAG, "handleDownloadSuccessed");
        // A null file gives an empty path and returns early without calling the callback.
        final String filePath = (file != null) ? file.getAbsolutePath() : "";
        if (TextUtils.isEmpty(filePath)) {
            MLog.error(TAG, "file path is empty");
            return;
        }
        YYTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean b;
                // Deleting and unpacking run under the class lock so two tasks cannot interleave
                // deleting tabbar with writing new files. The MD5 is saved only after a good
                // unpack, so a failed one is not recorded as installed.
                synchronized (ThemeDataModel.class) {
                    deleteThemDirectory();
                    b = unThemeZip(filePath, APP_THEME_PATH);
                }
                if (b) {
                    saveThemeZipUrlMd5(url);
                }
                mICallback.onDownLoadFinish(b);
            }
        });

    }

    private boolean unThemeZip(String zipPath, String outPath) {
        File zipFile = new File(zipPath);
        ZipFile zip = null;
        try {
            File fileDir = new File(outPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            // Canonical form with a trailing separator, which each entry's resolved path must
            // start with.
            String outDirPath = fileDir.getCanonicalPath() + File.separator;
            zip = new ZipFile(zipFile);
            for (Enumeration<? extends ZipEntry> entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = entries.nextElement();
                String zipName = entry.getName();
                InputStream in = zip.getInputStream(entry);
                // Asterisks in entry names are turned into slashes; the check below then skips any
                // entry whose canonical path falls outside the output directory, such as one
                // naming ../x.
                String outPutPath = (outPath + "/" + zipName).replaceAll("\\*", "/");
                //跳过解压目录之外的条目
                if (!new File(outPutPath).getCanonicalPath().startsWith(outDirPath)) {
                    in.close();
                    continue;
                }
                // Parent directories are created from the text before the last slash. A directory
                // entry such as tabbar/ ends with a slash, so this creates tabbar itself and the
                // isDirectory check below skips it.
                File file = new File(outPutPath.substring(0, outPutPath.lastIndexOf('/')));
                if (!file.exists()) {
                    file.mkdirs();
                }
                //判断路径是否为文件夹,为文件夹目录跳过
                File outFile = new File(outPutPath);
                if (outFile.isDirectory()) {
                    continue;
                }
                // 4096-byte chunks are copied until read returns a non-positive count; both
                // streams are closed even if copying throws.
                OutputStream out = new FileOutputStream(outPutPath);
                try {
                    byte[] buf1 = new byte[4096];
                    int len;
                    while ((len = in.read(buf1)) > 0) {
                        out.write(buf1, 0, len);
                    }
                } finally {
                    in.close();
                    out.close();
                }
            }
            // True only when every entry was handled; any exception returns false and leaves files
            // written so far in place.
            return true;
        } catch (Exception e) {
            MLog.error(TAG, "exp 1: %s", e.getMessage());
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    private void deleteThemDirectory() {
        File rootFile = new File(TABBAR_PATH);
        deleteFile(rootFile);
    }

    /**
     * Depth-first: children are removed before their directory because File.delete fails on a
     * non-empty directory. A null listing is treated like an empty one.
     */
    private void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFiles = file.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                file.delete();
                return;
            }
            for (File childFile : childFiles) {
                deleteFile(childFile);
            }
            file.delete();
        }
    }

    private String generateThemeZipUrlMd5(@Nullable String zipUrl) {
        // An empty URL gives an empty string, which reads the same as no saved MD5 and so forces a
        // download.
        if (FP.empty(zipUrl)) {
            return "";
        }
        return MD5Utils.getMD5String(zipUrl);
    }

    private void saveThemeZipUrlMd5(@Nullable String zipUrl) {
        String md5 = generateThemeZipUrlMd5(zipUrl);
        MLog.error(TAG, "saveThemeZipUrlMd5:%s", md5);
        // apply() writes to disk asynchronously but updates the in-memory preferences at once, so
        // the next getThemeZipUrlMd5 sees the new value.
        CommonModel.getCommonPref().edit().putString(AppThemeTagMd5, md5).apply();
    }

    /**
     * Returns null when the file is missing; otherwise the text with a newline after each line, or
     * whatever was read before an I/O error.
     */
    private String getJsonFromFile(String fileName) {
        String Result = "";
        File selectedFile = new File(fileName);
        if (!selectedFile.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(selectedFile);
            InputStreamReader inputreader = new InputStreamReader(in);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line;
            while ((line = buffreader.readLine()) != null) {
                Result += line + "\n";
            }
            in.close();
        } catch (FileNotFoundException e) {
            MLog.error(TAG, "exp 2: %s", e.getMessage());
        } catch (IOException e) {
            MLog.error(TAG, "exp 3: %s", e.getMessage());
        }
        return Result;

    }

    /**
     * Parse failures are logged and yield null rather than throwing.
     */
    private AppThemeBean getAppThemeConfig(String json) {
        AppThemeBean appThemeBean = null;
        try {
            appThemeBean = JsonHelper.fromJson(json, AppThemeBean.class);
        } catch (Exception e) {
            MLog.error(TAG, "getAppThemeConfig method fail,exception:" + e.toString());
        }
        return appThemeBean;
    }

    private String getThemeZipUrlMd5() {
        return CommonModel.getCommonPref().getString(AppThemeTagMd5, "");
    }

}
