/*
 * Keeps, for the logged-in user, a JSON map from expiry time to `LocalShineData` in
 * `CommonKVStore` under the key "shine_" + uid. `getCache` parses that map and drops expired
 * entries. `saveCache` reads it, inserts the new entry, prunes again and writes the whole map
 * back. `remove` deletes one entry by its expiry key and also deletes the matching "room" image
 * file, whose path comes from `genShineBitmapLocalPath`.
 */
package com.cydemex.dreamer.selvivik

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.dreamer.mmkv.CommonKVStore
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.cydemex.mobile.gift.selvivik.LocalShineData
import com.cydemex.mobile.gift.selvivik.LocalShineNotice
import com.cydemex.mobile.util.FileUtils
import app.host.HeaderProvider
import java.io.File

object ShineCacheStore {

    private const val TAG = "ShineCacheStore-星光相册"

    /**
     * The expiry doubles as the map key, so `saveCache` and `remove` must derive it from the same
     * notice fields for an entry to be found again.
     */
    private fun computeExpireTime(notice: LocalShineNotice): Long {
        LogInjectManager.info("Inject_ShineCacheStore", arrayOf<Any?>("genKey", notice))
        return notice.timestamp + notice.comboValidDuration
    }

    private const val KEY_PREFIX = "shine_"

    /**
     * Keying by uid gives each account its own cache.
     */
    private fun genKey(): String {
        LogInjectManager.info("Inject_ShineCacheStore", arrayOf<Any?>("genKey"))

        return KEY_PREFIX + LoginManager.getUid()
    }

    /**
     * Creates the `shine` directory under `sdCardPath` when it is missing, and names the file
     * hostName_tag_seq.png.
     */
    fun genShineBitmapLocalPath(sdCardPath: String, seq: String, tag: String): String {
        LogInjectManager.info(
            "Inject_ShineCacheStore",
            arrayOf<Any?>("genShineBitmapLocalPath", sdCardPath, seq, tag)
        )

        val hostName = DartsApi.getDartsNullable(HeaderProvider::class.java).hostName
        val dir = File("${sdCardPath}${File.separator}shine")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return "${dir.path}${File.separator}${hostName}_${tag}_${seq}.png"
    }

    private fun removeOverTime(map: MutableMap<Long, LocalShineData>?) {
        LogInjectManager.info("Inject_ShineCacheStore", arrayOf<Any?>("removeOverTime", map))

        if (map == null) {
            return
        }
        // Expired keys are collected first and removed afterwards, because removing from `map`
        // while iterating it would throw `ConcurrentModificationException`.
        val needDeleteMap = mutableMapOf<Long, LocalShineData>()
        for (entry in map) {
            // Keys are treated as seconds. For example, key 100 becomes 100000 ms, which is
            // already past, so the entry is removed.
            if (entry.key * 1000 < System.currentTimeMillis()) {
                needDeleteMap[entry.key] = entry.value
            }
        }
        for (entry in needDeleteMap) {
            Logger.info(TAG, "remove key=${entry.key}")
            map.remove(entry.key)
        }
    }

    fun getCache(): MutableMap<Long, LocalShineData>? {
        LogInjectManager.info("Inject_ShineCacheStore", arrayOf<Any?>("getCache"))

        // Being logged out gives null, the same as having nothing stored.
        if (!LoginManager.isLogin()) {
            return null
        }
        //返回的数据结构为<过期时间,星光照片数据缓存>
        val str = CommonKVStore.instance.getKV().decodeString(genKey(), null)
        if (str.isNullOrEmpty()) {
            return null
        }
        return JsonParser.parseMap(
            str,
            Long::class.java,
            LocalShineData::class.java
        ).also {
            // Pruning here changes only the returned map; the stored JSON is rewritten only by
            // `saveCache` or `remove`.
            ShineCacheStore.removeOverTime(it)
        }
    }

    fun saveCache(data: LocalShineData) {
        LogInjectManager.info("Inject_ShineCacheStore", arrayOf<Any?>("saveCache", data))

        if (!LoginManager.isLogin()) {
            return
        }
        val expireTime = ShineCacheStore.computeExpireTime(data.notice)
        var map = ShineCacheStore.getCache()
        // Two notices with the same expiry time share a key, so the later save replaces the
        // earlier entry.
        if (map.isNullOrEmpty()) {
            map = mutableMapOf(expireTime to data)
        } else {
            map[expireTime] = data
        }
        Logger.info(TAG, "saveCache 11 size=${map.size}")
        // An entry whose own expiry has already passed is pruned here and never written.
        ShineCacheStore.removeOverTime(map)
        Logger.info(TAG, "saveCache size=${map.size}")
        val json = JsonParser.toJson(map)
        CommonKVStore.instance.getKV().encode(ShineCacheStore.genKey(), json)
    }

    fun remove(sdCardPath: String, data: LocalShineData?) {
        LogInjectManager.info("Inject_ShineCacheStore", arrayOf<Any?>("remove", sdCardPath, data))

        if (data != null) {
            val key = ShineCacheStore.computeExpireTime(data.notice)
            //删除数据缓存
            val map = ShineCacheStore.getCache()
            map?.apply {
                // The store is rewritten only when the key exists.
                if (containsKey(key)) {
                    remove(key)
                    CommonKVStore.instance.getKV().encode(ShineCacheStore.genKey(), JsonParser.toJson(map))
                }
            }
            //删除图片文件
            val path = ShineCacheStore.genShineBitmapLocalPath(sdCardPath, data.notice.seq, "room")
            FileUtils.deletePath(path)
        }
    }
}
