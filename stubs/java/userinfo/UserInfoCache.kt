// Stand-in for the live host's user info cache (userinfo), as the seats name it: the users come from
// the host's user info cache (UserInfoCacheApi, through Darts) when it is there, else from the
// plugin's user service (userapi.UserApiDelegate).
package userinfo

import com.cydemex.gameapi.service.ServiceUserInfo
import com.cydemex.gameapi.service.UserInfo2
import com.yy.android.sniper.api.darts.DartsApi
import io.reactivex.Observable
import userapi.UserApiDelegate

object UserInfoCache {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: UserInfoCache = this

    private fun api(): UserInfoCacheApi? = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)

    /** The user the cache holds, null when it has none. */
    fun getCacheUserInfo(uid: Long): ServiceUserInfo? {
        val api = api() ?: return UserApiDelegate.getCacheUserInfo(uid)?.let { ServiceUserInfo.of(it) }
        return api.getCacheUserInfo(uid)?.let { ServiceUserInfo(it.uid, it.nick, it.avatar) }
    }

    /** Fetches one user (cache first); errors when there is no user service. */
    fun getQueryUserInfoObservable(uid: Long): Observable<UserInfo2> =
        query(listOf(uid)).map { it.firstOrNull() ?: throw NoSuchElementException("no user $uid") }

    /** Fetches the users (cache first), each a ServiceUserInfo. */
    fun getQueryUserInfoObservable(uids: List<Long>): Observable<List<Any>> = query(uids).map { it }

    private fun query(uids: List<Long>): Observable<List<UserInfo2>> {
        val api = api()
        if (api == null) {
            return try {
                UserApiDelegate.getQueryUserInfoObservable(uids.toMutableList())
                    .map { list -> list.map { ServiceUserInfo.of(it) as UserInfo2 } }
            } catch (e: RuntimeException) {
                Observable.error(e)
            }
        }
        return api.batchZwUserInfoCacheFirst(uids)
            .map { list -> list.map { ServiceUserInfo(it.uid, it.nick, it.avatar) as UserInfo2 } }
            .toObservable()
    }
}
