// Stand-in for the host program's user info cache behind UserInfoCacheApi (handed in through Darts by
// the host, which is not part of this app): it answers from the app's own user info, UserInfoModel
// (its cache of the users' base info, and its base info requests); both levels ask for base info.
// Each batch of profiles it fetches is streamed to the cache's subscribers.
package userinfo

import com.duowan.yylove.user.UserInfoModel
import com.duowan.yylove.user.UserInfoModelManager
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.core.user.api.UserLevel
import com.yy.core.user.bean.ZyUserInfo
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import nativemap.java.Types

class HostUserInfoCache : UserInfoCacheApi {
    override fun subscribeObservable(): Observable<Map<Long, ZyUserInfo>> = fetched

    override fun getUserInfo(uid: Long): Single<CachedUserInfo>? =
        getUserInfo(uid, UserLevel.Basic)?.map { CachedUserInfo(it.uid, it.nick, it.avatar) }

    override fun getUserInfo(uid: Long, level: UserLevel): Single<ZyUserInfo>? =
        getUserInfos(listOf(uid), level)?.map { it.first { user -> user.uid == uid } }

    override fun getUserInfos(uids: List<Long>, level: UserLevel): Single<List<ZyUserInfo>>? =
        LoveModelManager.getModelNullable(UserInfoModel::class.java)?.requestBasicUserInfo(uids)?.map { list -> list.map { user(it) } }
            ?.doOnSuccess { users -> fetched.onNext(users.associateBy { it.uid }) }

    override fun getCacheUserInfo(uid: Long): ZyUserInfo? = UserInfoModelManager.getPersonBaseInfoFromCache(uid)?.let { user(it) }

    private fun user(info: Types.SPersonBaseInfo) = ZyUserInfo(
        uid = info.uid,
        nick = info.nickname ?: "",
        avatar = info.portrait,
        yyno = info.yyid,
        gender = when (info.sex) {
            Types.TSex.EFemale -> 0
            Types.TSex.EMale -> 1
            else -> -1
        }
    )

    companion object {
        /** The host has one user info cache a process, so one stream: a subscriber hears the batches of every instance. */
        private val fetched = PublishSubject.create<Map<Long, ZyUserInfo>>()
    }
}
