package userinfo

import com.cydemex.gameapi.service.ServiceUserInfo
import com.yy.android.sniper.api.darts.DartsApi
import io.reactivex.Observable

/** The seats' user infos, from the host's user info cache (UserInfoCacheApi, through Darts). */
class UserInfoCache private constructor() {

    private fun api(): UserInfoCacheApi? = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)

    /** The user the cache holds, null when it has none. */
    fun getCacheUserInfo(uid: Long): ServiceUserInfo? =
        api()?.getCacheUserInfo(uid)?.let { ServiceUserInfo(it.uid, it.nick, it.avatar) }

    /** Fetches one user (cache first); errors when the host has no cache. */
    fun getQueryUserInfoObservable(uid: Long): Observable<Any> =
        getQueryUserInfoObservable(listOf(uid)).map { it.firstOrNull() ?: throw NoSuchElementException("no user $uid") }

    /** Fetches the users (cache first). */
    fun getQueryUserInfoObservable(uids: List<Long>): Observable<List<Any>> {
        val api = api() ?: return Observable.error(IllegalStateException("no user info cache"))
        return api.batchZwUserInfoCacheFirst(uids)
            .map { list -> list.map { ServiceUserInfo(it.uid, it.nick, it.avatar) as Any } }
            .toObservable()
    }

    companion object {
        @JvmField
        val instance = UserInfoCache()

        @JvmField
        val INSTANCE = instance
    }
}
