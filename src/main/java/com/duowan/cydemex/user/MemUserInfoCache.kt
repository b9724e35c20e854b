/*
 * Keeps user records in memory keyed by uid, bounded by maxCacheSize, with every method
 * synchronized on the instance. Full records and records built from base info alone share one
 * insertion-ordered map. A side set marks the base-only uids, so getPersonInfoByCache hides them
 * while getCacheUserInfoByUid and getPersonBaseInfoByCache still return them. Saving a full record
 * clears the mark, so a later full fetch upgrades the entry in place.
 */
package com.duowan.cydemex.user

import com.duowan.yylove.user.IUserInfoCache

import android.support.annotation.GuardedBy
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import nativemap.java.Types
import javax.annotation.concurrent.ThreadSafe

@ThreadSafe
class MemUserInfoCache(
    private val maxCacheSize: Int = MAX_CACHE_SIZE
) : IUserInfoCache {

    private val TAG: String = MemUserInfoCache::class.java.simpleName

    @GuardedBy("this")
    private val mInfoCache: MutableMap<Long, Types.SPersonInfo> = LinkedHashMap()

    @GuardedBy("this")
    private val mBaseOnly: MutableSet<Long> = HashSet()

    @Synchronized
    override fun getCacheUserInfoByUid(userId: Long): Types.SPersonInfo? {
        return if (mInfoCache.containsKey(userId)) {
            mInfoCache[userId] ?: null
        } else {
            MLog.info(TAG, "getCacheUserInfoByUid return null, uid = %d", userId)
            null
        }
    }

    @Synchronized
    override fun clear() {
        MLog.info(TAG, "clear")
        mInfoCache.clear()
        mBaseOnly.clear()
    }

    @Synchronized
    override fun saveCache(userId: Long, baseInfo: Types.SPersonBaseInfo) = getCacheUserInfoByUid(userId).let {
        if (it != null) {
            it.baseInfo = baseInfo
            true
        } else {
            saveCache(userId, baseInfo.toPersonInfo()).also { mBaseOnly.add(userId) }
        }
    }

    /**
     * 策略：保留自己的，移除别人的
     */
    @Synchronized
    override fun saveCache(userId: Long, uInfo: Types.SPersonInfo): Boolean {
        MLog.info(TAG, "saveCache userId:$userId")

        try {
            // 缓存已满时，移除第一个非自己且非0的条目
            if (mInfoCache.size >= maxCacheSize) {
                MLog.debug(TAG, "saveCache, over the max size")
                val iterator = mInfoCache.keys.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    if (key == 0L || key == LoginApi.uid) {
                        continue
                    }
                    iterator.remove()
                    break
                }
            }
        } catch (e: Throwable) {
            MLog.error(TAG, "saveCache", e)
        }

        return if (userId > 0) {
            mInfoCache[userId] = uInfo
            mBaseOnly.remove(userId)
            true
        } else {
            false
        }
    }

    @Synchronized
    override fun getPersonBaseInfoByCache(userIdList: List<Long>): List<Types.SPersonBaseInfo>? {
        // Results follow the order of userIdList, skip uids with no entry or no baseInfo, and
        // repeat for duplicate uids.
        if (FP.empty(userIdList)) {
            return null
        }
        val listBaseInfo = ArrayList<Types.SPersonBaseInfo>()
        userIdList.forEach { userId ->
            if (mInfoCache.containsKey(userId)) {
                mInfoCache[userId]?.baseInfo?.let {
                    listBaseInfo.add(it)
                }
            }
        }
        return listBaseInfo
    }

    @Synchronized
    override fun getPersonInfoByCache(uid: Long): Types.SPersonInfo? = if (mBaseOnly.contains(uid)) null else mInfoCache[uid]

    companion object {
        private const val MAX_CACHE_SIZE = 1000    // 缓存最大数
    }
}
