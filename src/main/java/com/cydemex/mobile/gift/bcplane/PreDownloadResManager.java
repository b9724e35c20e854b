/*
 * Resolves pre-downloaded resource files through a lazily created, process-wide singleton. Both
 * lookups ask the "_download" recorder of DownloadRecorder to restore a local path for a key. They
 * return a File only when that path is non-empty and exists on disk, and null otherwise. Lookup by
 * id first maps the id to a key through resPathCache, while lookup by URL uses the URL itself as
 * the key.
 */
package com.cydemex.mobile.gift.bcplane;

import android.text.TextUtils;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.mobile.http.download.recoder.DownloadRecorder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PreDownloadResManager implements PreDownloadResProvider {

    /**
     * Keyed by the boxed int id, with values cast to String and used as recorder keys; a
     * concurrent map, so reads need no extra lock.
     */
    private final Map resPathCache = new ConcurrentHashMap();

    private static PreDownloadResManager instance;
    private static final Object instanceLock = new Object();

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static PreDownloadResProvider getInstance() {
        LogInjectManager.info("Inject_GiftConfigParserNew", new Object[]{"getInstance"});
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new PreDownloadResManager();
                }
            }
        }
        return instance;
    }


    @Override
    public File getPreDownloadResById(int i) {
        LogInjectManager.info("Inject_GiftConfigParserNew", new Object[]{"getPreDownloadResById", i});
        String res = (String) resPathCache.get(i);
        // An unknown id, or one mapped to an empty key, ends here with null before the recorder is
        // consulted.
        if (TextUtils.isEmpty(res)) {
            return null;
        }
        String sDownId = DownloadRecorder.getInstance().getRecorder("_download").restore(res);
        if (TextUtils.isEmpty(sDownId)) {
            return null;
        }
        File file = new File(sDownId);
        // A recorded path whose file has since been removed yields null instead of a dangling
        // File.
        if (file.exists()) {
            return file;
        }
        return null;
    }

    @Override
    public File getPreDownloadResByUrl(String url) {
        LogInjectManager.info("Inject_GiftConfigParserNew", new Object[]{"getPreDownloadResByUrl", url});
        String sDownId = DownloadRecorder.getInstance().getRecorder("_download").restore(url);
        if (TextUtils.isEmpty(sDownId)) {
            return null;
        }
        File file = new File(sDownId);
        if (file.exists()) {
            return file;
        }
        return null;
    }
}
