package userinfo

import com.cydemex.gameapi.service.UserInfo2
import io.reactivex.Observable
import userapi.UserApiDelegate

/** The users' info as the multi-video seats ask for it: the app's user API (cache and queries). */
object UserInfoCache {
    @JvmField
    val instance: UserInfoCache = this

    fun getCacheUserInfo(uid: Long): UserInfo2? = UserApiDelegate.getCacheUserInfo(uid)

    fun getQueryUserInfoObservable(uid: Long): Observable<UserInfo2> = UserApiDelegate.getQueryUserInfoObservable(uid)

    fun getQueryUserInfoObservable(uids: List<Long>): Observable<List<Any>> =
        UserApiDelegate.getQueryUserInfoObservable(uids.toMutableList()).map { it.toList() }
}
