// Stand-in for the live host's user info cache (userinfo), as the seats name it: the users come from
// the host's user info cache (UserInfoCacheApi, through Darts) when it is there, else from the
// plugin's user service (userapi.UserApiDelegate), to which every other call is handed on.
package userinfo

import com.cydemex.gameapi.service.ServiceUserInfo
import com.cydemex.gameapi.service.UserCardManager
import com.cydemex.gameapi.service.UserInfo2
import com.yy.android.sniper.api.darts.DartsApi
import io.reactivex.Observable
import userapi.UserApiDelegate

object UserInfoCache : UserCardManager by UserApiDelegate {
    /** Java callers name the object as instance. */
    @JvmField
    val instance: UserInfoCache = this

    private fun api(): UserInfoCacheApi? = DartsApi.getDartsNullable(UserInfoCacheApi::class.java)

    /** The user the cache holds, null when it has none. */
    override fun getCacheUserInfo(uid: Long): ServiceUserInfo? {
        val api = api() ?: return UserApiDelegate.getCacheUserInfo(uid)?.let { ServiceUserInfo.of(it) }
        return api.getCacheUserInfo(uid)?.let { ServiceUserInfo(it.uid, it.nick, it.avatar) }
    }

    /** Fetches one user (cache first); errors when there is no user service. */
    override fun getQueryUserInfoObservable(uid: Long): Observable<UserInfo2> =
        getQueryUserInfoObservable(mutableListOf(uid))
            .map { it.firstOrNull() ?: throw NoSuchElementException("no user $uid") }

    /** Fetches the users (cache first). */
    override fun getQueryUserInfoObservable(uidList: MutableList<Long>): Observable<MutableList<UserInfo2>> {
        val api = api()
        if (api == null) {
            return try {
                UserApiDelegate.getQueryUserInfoObservable(uidList)
                    .map { list -> list.map { ServiceUserInfo.of(it) as UserInfo2 }.toMutableList() }
            } catch (e: RuntimeException) {
                Observable.error(e)
            }
        }
        return api.batchZwUserInfoCacheFirst(uidList)
            .map { list -> list.map { ServiceUserInfo(it.uid, it.nick, it.avatar) as UserInfo2 }.toMutableList() }
            .toObservable()
    }
}
