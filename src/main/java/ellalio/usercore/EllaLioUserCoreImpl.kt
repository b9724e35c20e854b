/*
 * Adapts a user-info cache service, reached through DartsApi, and IUserCore to the UserCore
 * interface, converting each ZyUserInfo into a UserInfo. When constructed, it subscribes to cache
 * updates and reposts each batch on EventBus. A batch produces one basic-info event for the whole
 * batch and one detail event per user. The request methods either return Observables of converted
 * results or fire requests without returning data. A useUdb flag routes a call to IUserCore
 * instead of the cache. Audit switches read AuditConfigProvider and default to false.
 */
package ellalio.usercore

import app.user.UserCore
import app.user.event.RequestBasicUserInfoEvent
import app.user.event.RequestDetailUserInfoEvent

import auditconfig.AuditConfigProvider

import userinfo.UserInfoCacheApi

import services.ServiceLocator

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.core.user.bean.ZyUserInfo
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.garvato.core.user.IUserCore
import com.garvato.core.user.Gender
import com.garvato.core.user.UserInfo

import io.reactivex.Observable

// Writes the method name and its arguments to the injected call log
private fun String.injectLog(vararg args: Any?) {
    // The method name goes first in the array, followed by the spread arguments, all under one
    // fixed tag for this file.
    LogInjectManager.info("Inject_EllaLioUserCoreImpl", arrayOf<Any?>(this, *args))
}

class EllaLioUserCoreImpl : UserCore, com.duowan.cydemex.model.UserInfoApi.UserInfoService2 {

    init {
        // This runs once per instance. If the cache API is unavailable, no subscription is made
        // and no events are ever posted. Each emission is a map from uid to ZyUserInfo.
        DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.subscribeObservable()
                ?.subscribe { userInfos -> dispatchUserInfos(this, userInfos) }
    }

    /**
     * iconIndex is always -1. A missing multiAvatars map or key gives an empty URL. Gender maps 0
     * to Female and 1 to Male, and any other value, for example 2, to Unknown. reserve1 copies the
     * nickname.
     */
    private fun convertToUserInfo(zwInfo: ZyUserInfo): UserInfo {
        "convert2UserInfo".injectLog(zwInfo)
        return UserInfo().apply {
            userId = zwInfo.uid
            nickName = zwInfo.nick
            iconUrl = zwInfo.avatar
            iconIndex = -1
            iconUrl_100_100 = zwInfo.multiAvatars?.get("hd_logo_100") ?: ""
            iconUrl_144_144 = zwInfo.multiAvatars?.get("hd_logo_144") ?: ""
            iconUrl_640_640 = zwInfo.multiAvatars?.get("hd_logo_640") ?: ""
            yyId = zwInfo.yyno
            gender = when (zwInfo.gender) {
                0 -> Gender.Female
                1 -> Gender.Male
                else -> Gender.Unknown
            }
            reserve1 = zwInfo.nick
            gender = when (zwInfo.gender) {
                0 -> Gender.Female
                1 -> Gender.Male
                else -> Gender.Unknown
            }
        }
    }

    override fun getCacheUserInfo(uid: Long): UserInfo? {
        "getCacheUserInfo".injectLog(uid)
        // Returns null when the cache API is unavailable or the uid is not cached.
        return DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.getCacheUserInfo(uid)?.let { convertToUserInfo(it) }
    }

    override fun getCacheUserInfo(uid: Long, useUdb: Boolean): UserInfo? {
        "getCacheUserInfo".injectLog(uid, useUdb)
        return if (useUdb) {
            // This path returns the UserInfo from IUserCore as is, without convertToUserInfo;
            // the logged value may be null.
            ServiceLocator.get<IUserCore>(IUserCore::class.java)?.getCacheUserInfoByUid(uid)
                    .also { Logger.info(TAG, "udb cache: $it") }
        } else {
            // This falls back to the overload that converts the result.
            getCacheUserInfo(uid)
        }
    }

    override fun getUserDefaultAvatarUrl(): String {
        "getUserDefaultAvatarUrl".injectLog()
        return "https://avatar-cdn.example/c0df986ba919482cb41e59352bd8f383.png"
    }

    override fun isChannelGiftEffectNickInfoEnable(): Boolean {
        "isChannelGiftEffectNickInfoEnable".injectLog()
        // Returns false when either the provider or its config is missing.
        return ServiceLocator.get<AuditConfigProvider>(AuditConfigProvider::class.java)?.zwAuditConfig?.isChannelGiftEffectNickInfoEnable
                ?: false
    }

    override fun isOpenAuditSwitch(): Boolean {
        "isOpenAuditSwitch".injectLog()
        return ServiceLocator.get<AuditConfigProvider>(AuditConfigProvider::class.java)?.zwAuditConfig?.isUseNickAvatarAudited
                ?: false
    }

    override fun requestBasicUserInfo(uids: List<Long>): Observable<List<UserInfo>> {
        "requestBasicUserInfo".injectLog(uids)
        // Each emitted list is converted element by element. When the cache API is unavailable,
        // Observable.empty() completes without emitting anything.
        return DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.requestBasicUserInfo(uids)
                ?.map { requestBasicUserInfo_lambda_5(this, it) }
                ?.toObservable() ?: Observable.empty()
    }

    override fun requestBasicUserInfo(uids: List<Long>, refresh: Boolean) {
        "requestBasicUserInfo".injectLog(uids, refresh)
        // This defaults to the cache preload path, not IUserCore.
        requestBasicUserInfo(uids, refresh, false)
    }

    override fun requestBasicUserInfo(uids: List<Long>, refresh: Boolean, useUdb: Boolean) {
        "requestBasicUserInfo".injectLog(uids, refresh, useUdb)
        // Neither branch returns data to the caller, and the branch taken is silently skipped if
        // its service is missing.
        if (useUdb) {
            ServiceLocator.get<IUserCore>(IUserCore::class.java)?.requestBasicUserInfo(uids, refresh)
            Logger.info(TAG, "request udb cache")
        } else {
            DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.preloadUserInfo(uids)
        }
    }

    override fun requestDetailUserInfo(uid: Long, refresh: Boolean): Observable<UserInfo> {
        "requestDetailUserInfo".injectLog(uid, refresh)
        // Like the list version, this emits nothing and completes when the cache API is
        // unavailable.
        return DartsApi.getDartsNullable(UserInfoCacheApi::class.java)?.requestDetailUserInfo(uid)
                ?.map { requestDetailUserInfo_lambda_6(this, it) }
                ?.toObservable() ?: Observable.empty()
    }

    companion object {
        private const val TAG = "EllaLioUserCoreImpl"

        /**
         * The keys and values of one map iterate in matching order, so userIdList[i] pairs with
         * userInfoList[i].
         */
        private fun dispatchUserInfos(impl: EllaLioUserCoreImpl, cacheUserList: Map<Long, ZyUserInfo>) {
            "_init_\$lambda-1".injectLog(impl, cacheUserList)
            Logger.info(TAG, "[UserInfo] get user by IUserCoreApi:$cacheUserList")
            //for userinfo list
            val userInfoList = cacheUserList.values.map(impl::convertToUserInfo)
            val userIdList = cacheUserList.keys.toList()
            EventBus.getDefault().post(RequestBasicUserInfoEvent(userIdList, userInfoList, false, null, ""))
            // for user detail info
            for (i in 0 until cacheUserList.size) {
                EventBus.getDefault().post(RequestDetailUserInfoEvent(userInfoList[i].userId, userInfoList[i], true, null))
            }
        }

        private fun requestBasicUserInfo_lambda_5(impl: EllaLioUserCoreImpl, it: List<ZyUserInfo>): List<UserInfo> {
            "requestBasicUserInfo\$lambda-5".injectLog(impl, it)
            val cacheUserList = mutableListOf<UserInfo>()
            // Conversion keeps the input order, one UserInfo per ZyUserInfo.
            it.forEach { cacheUserList.add(impl.convertToUserInfo(it)) }
            return cacheUserList
        }

        private fun requestDetailUserInfo_lambda_6(impl: EllaLioUserCoreImpl, it: ZyUserInfo): UserInfo {
            "requestDetailUserInfo\$lambda-6".injectLog(impl, it)
            return impl.convertToUserInfo(it)
        }
    }
}
