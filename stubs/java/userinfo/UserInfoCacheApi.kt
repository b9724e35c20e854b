// Stand-in for the host's user info cache (userinfo, handed in through Darts by the host): the
// nick and avatar of a user, fetched by uid, and the profiles the host already holds.
package userinfo

import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.ZyUserInfo
import io.reactivex.Observable
import io.reactivex.Single

interface UserInfoCacheApi {
    fun getUserInfo(uid: Long): Single<CachedUserInfo>?

    /** The profile of the user, fetched at the given level. */
    fun getUserInfo(uid: Long, level: UserLevel): Single<ZyUserInfo>?

    /** The profiles of the users, fetched at the given level. */
    fun getUserInfos(uids: List<Long>, level: UserLevel): Single<List<ZyUserInfo>>?

    /** The profile the cache holds, or null when it has none. */
    fun getCacheUserInfo(uid: Long): ZyUserInfo?

    /** The profiles of the users: those the cache holds, the others fetched at the basic level; uid 0 (an empty seat) is nobody. */
    fun batchZwUserInfoCacheFirst(uids: List<Long>): Single<List<ZyUserInfo>> {
        val cached = uids.mapNotNull { getCacheUserInfo(it) }
        val missing = uids.filter { uid -> uid != 0L && cached.none { it.uid == uid } }
        if (missing.isEmpty()) return Single.just(cached)
        val fetched = getUserInfos(missing, UserLevel.Basic) ?: return Single.just(cached)
        return fetched.map { cached + it }
    }

    /** The profiles the cache fetches, by uid, as they arrive; null when the host streams none. */
    fun subscribeObservable(): Observable<Map<Long, ZyUserInfo>>? = null

    /** Starts fetching the profiles at the basic level at once, as a caller may drop the answer; the answer is handed back. */
    fun requestBasicUserInfo(uids: List<Long>): Single<List<ZyUserInfo>>? =
        getUserInfos(uids, UserLevel.Basic)?.cache()?.also { it.subscribe({}, {}) }

    fun requestDetailUserInfo(uid: Long): Single<ZyUserInfo>? = getUserInfo(uid, UserLevel.Detail)

    /** Fetches the profiles into the cache. */
    fun preloadUserInfo(uids: List<Long>) {
        requestBasicUserInfo(uids)
    }
}

data class CachedUserInfo(val uid: Long, val nick: String, val avatar: String?)
