/*
 * Implements the game SDK's LoginService by delegating to the host's login, user-cache and
 * login-UI components, and each method first logs its call through LogInjectManager. Login state
 * and web token come from LoginManager and LoginSdkWrapper. Gender and nick are read from the
 * cached UserInfo of the uid returned by myUid. On a cache miss it requests basic info, but the
 * current call still answers from fallbacks. checkAndShowLogin, checkAndShowLoginByFollow and
 * showLoginDialog stop early on a null Activity.
 */
package com.duowan.cydemex.gamesdk

import android.app.Activity

import app.user.UserCore

import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.dreamer.baseapi.common.EnvironmentHelper
import com.yy.mobile.dreamer.baseapi.common.MaskType
import com.yy.mobile.login.LoginEntranceType
import com.yy.mobile.sdkwrapper.login.LoginSdkWrapper
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi
import com.yy.peiwan.util.PeiwanUtil
import com.cydemex.gameapi.service.LoginService
import com.garvato.core.user.Gender
import com.garvato.core.user.UserInfo

/**
 * 登录相关
 */
class DreamerLoginApi : LoginService {
    override fun checkAndShowLogin(activity: Activity?): Boolean {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("checkAndShowLogin", activity))
        // A null Activity gives false without reaching CydeMexPluginModel, which otherwise decides
        // whether to show the login prompt.
        if (activity == null) return false

        return CydeMexPluginModel.checkAndShowLogin(activity)
    }

    override fun checkAndShowLoginByFollow(activity: Activity?): Boolean {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("checkAndShowLoginByFollow", activity))
        if (activity == null) return false
        return CydeMexPluginModel.checkAndShowLoginByFollow(activity)
    }

    override fun getWebToken(): String {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("getWebToken"))
        return LoginSdkWrapper.get().webToken
    }

    override fun isLogin(): Boolean {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("isLogin"))
        return LoginManager.isLogin()
    }

    /**
     * Female maps to 0 and Male to 1. Null or any other value maps to -1, which keeps an unknown
     * gender apart from a real one.
     */
    private fun genderToSdkCode(gender: Gender?): Int {
        val GENDER_MALE = 1
        val GENDER_FEMALE = 0
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("getGameSDKGender", gender))
        return when(gender){
            Gender.Female-> GENDER_FEMALE
            Gender.Male-> GENDER_MALE
            else -> -1
        }
    }

    /**
     * Looks up the current uid in the UserCore cache. On a miss it asks UserCore to fetch basic
     * info for that uid without waiting, so this call still returns null. If UserCore is absent,
     * both steps are skipped and null is returned.
     */
    private fun getCachedMyUserInfo(): UserInfo? {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("getMyUserInfo"))

        val cache = DartsApi.getDartsNullable(UserCore::class.java)

        val info = cache?.getCacheUserInfo(myUid())
        if (info == null) {
            Logger.info("DreamerSeatApi", "get my userinfo cache failed, request..")
            DartsApi.getDartsNullable(UserCore::class.java)
                    ?.requestBasicUserInfo(listOf(myUid()))
        }
        return info
    }

    override fun myGender(): Int {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("myGender"))

        val info = getCachedMyUserInfo()
        // With no cached info, info?.gender is null, so the result is -1.
        val gender = genderToSdkCode(info?.gender)

        return gender
    }

    override fun myNick(): String {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("myNick"))

        val info = getCachedMyUserInfo()

        // When the profile or its nickName is null, the login account name is returned instead.
        var nick = info?.nickName
        if (nick == null) {
            Logger.warn("DreamerSeatApi", "get my nick null..")
            nick = LoginManager.getAccountName()
        }
        return nick
    }

    override fun myUid(): Long {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("myUid"))
        return LoginManager.getUid()
    }

    override fun showLoginByFollowByUidAndSource(activity: Activity?, uid: Long, source: String) {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("showLoginByFollowByUidAndSource", activity, uid, source))

        // Opens the login fragment set to auto-follow uid after login, with LIVE_FOLLOW as the
        // entrance and source as the follow origin.
        BaseFragmentApi.LoginFragmentBuilder.create(activity)
                .setAutoFollowTargetUid(uid)
                .setLoginEntrance(LoginEntranceType.LIVE_FOLLOW)
                .setAutoFollowSource(source).show()
    }

    override fun showLoginDialog(activity: Activity?) {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("showLoginDialog", activity))
        if (activity == null) return

        DartsApi.getDartsNullable(BaseFragmentApi::class.java)?.showLoginDialog(activity)
    }

    override fun startUserLocation(activity: Activity?, uid: Long) {
        LogInjectManager.info("Inject_DreamerLoginApi", arrayOf<Any?>("startUserLocation", activity, uid))
        Logger.info("DreamerSeatApi", "startUserLocation, act=" + activity + ", uid=" + uid + ", maskType=" + EnvironmentHelper.getMaskType())
        // A positive uid that differs from the logged-in uid stops here. A uid of 0 or less skips
        // this check; for example, uid=0 goes on to the mask test.
        if (uid > 0 && uid != LoginManager.getUid()) {
            Logger.warn("DreamerSeatApi", "startUserLocation, uid is not current login user")
            return
        }
        // The login flow starts only with a non-null Activity and the ZW mask type; in every other
        // case the call ends after logging.
        if (activity != null && EnvironmentHelper.getMaskType() == MaskType.ZW) PeiwanUtil.startLogin(activity)
    }

    companion object
}
