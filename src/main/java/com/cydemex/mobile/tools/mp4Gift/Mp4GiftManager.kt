/*
 * Maps gift effect URLs to saved local file paths and builds two directories under the app root,
 * one for playback cache and one for stored effects. getLocalPath and saveLocalPath both key the
 * preferences by the URL's MD5 hash, so a path saved for a URL is read back with the same URL.
 */
package com.cydemex.mobile.tools.mp4Gift

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.lovebase.utils.repository.PreferencesHelper
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.CryptoUtil
import java.io.File

object Mp4GiftManager {

    /**
     * The same URL always hashes to the same fixed-length key, which is what makes reads and
     * writes of one URL meet.
     */
    fun getMd5(url: String): String {
        LogInjectManager.info("Inject_CydeMexMp4GiftManager", "getMd5", url)
        return CryptoUtil.getMD5String(url)
    }

    fun getMp4FileCacheDir(): String {
        LogInjectManager.info("Inject_CydeMexMp4GiftManager", "getMp4FileCacheDir")
        return BasicConfig.getInstance().rootDir.toString() + File.separator + "cydemex" + File.separator + "playCache"
    }

    fun getMp4FileStoreDir(): String {
        LogInjectManager.info("Inject_CydeMexMp4GiftManager", "getMp4FileStoreDir")
        return BasicConfig.getInstance().rootDir.toString() + File.separator + "cydemex" + File.separator + "Effect"
    }

    /**
     * An empty string is the default when no path was ever saved under this URL's hash.
     */
    fun getLocalPath(url: String): String {
        LogInjectManager.info("Inject_CydeMexMp4GiftManager", "getLocalPath", url)
        return PreferencesHelper.get(getMd5(url), "")
    }

    fun saveLocalPath(url: String, localPath: String) {
        LogInjectManager.info("Inject_CydeMexMp4GiftManager", "saveLocalPath", url, localPath)
        PreferencesHelper.putString2(getMd5(url), localPath)
    }
}
