// Stand-in for the host's user info cache (userinfo, handed in through Darts by the host): the
// nick and avatar of a user, fetched by uid.
package userinfo

import io.reactivex.Single

interface UserInfoCacheApi {
    fun getUserInfo(uid: Long): Single<CachedUserInfo>?
}

data class CachedUserInfo(val uid: Long, val nick: String, val avatar: String?)
