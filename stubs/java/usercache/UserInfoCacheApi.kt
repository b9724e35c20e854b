// Stand-in for the host's user list cache (usercache, handed in through Darts by the host): the nick
// and avatar of several users at once.
package usercache

import io.reactivex.Observable

interface UserInfoCacheApi {
    fun getUserInfoList(uids: List<Long>): Observable<List<CachedUser>>
}

class CachedUser(val uid: Long, val nick: String?, val avatar: String?)

/** The host's cache: the profiles the host's user info cache holds; users it lacks are left out. */
class HostUserInfoListCache : UserInfoCacheApi {
    override fun getUserInfoList(uids: List<Long>): Observable<List<CachedUser>> = Observable.fromCallable {
        val cache = com.yy.android.sniper.api.darts.DartsApi.getDartsNullable(userinfo.UserInfoCacheApi::class.java)
        uids.mapNotNull { uid -> cache?.getCacheUserInfo(uid)?.let { CachedUser(uid, it.nick, it.avatar) } }
    }
}
