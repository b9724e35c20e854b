/*
 * Exposes plugin user profiles to the host SDK. Cached profiles are returned at once, while cache
 * misses and account-change events start an asynchronous fetch whose result is wrapped and pushed
 * to every registered listener on the main thread. Event binding is attached in onCreate and
 * detached in onDestroy, which also drops all listeners and cancels pending fetches.
 */
package com.duowan.cydemex.model.basemodel.services

import app.event.AccountChangedEvent
import com.duowan.cydemex.model.CydeMexPluginModel as LovePluginModel
import com.duowan.cydemex.model.LovePluginUserInfoModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService
import com.yy.mobile.bizmodel.login.LoginHelper
import com.yy.mobile.util.log.Logger
import com.garvato.core.user.Gender
import com.garvato.core.user.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class UserInfoServiceImpl: UserInfoService(), EventCompat {
    private val TAG = "YYUserInfoService"
    private var initialized = false
    private var eventBinder: EventBinder? = null

    private val listeners = ArrayList<UserInfoListener>()

    private val disposables = CompositeDisposable()

    fun onRequestEditUser(busEventArgs: AccountChangedEvent) {
        Logger.info(TAG, "onRequestEditUser")
        busEventArgs.consume()
        fetchUserInfo(LoginHelper.getCurrentUid())
    }

    /**
     * Subscriptions are kept in the composite so onDestroy can cancel them. A failed fetch is only
     * logged, and listeners hear nothing.
     */
    private fun fetchUserInfo(uid: Long) {
        val disposable = LovePluginUserInfoModel.getInstance().getUserInfoByUid(uid).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    notifyUserInfoUpdate(this, it)
                }, {
                    Logger.info(TAG, "fetchUserInfo failed uid=$uid: ${it.message}")
                })
        disposables.add(disposable)
    }

    /**
     * Each listener receives a one-element list, so one fetch produces one callback per
     * registration.
     */
    private fun notifyUserInfoUpdate(servcie: UserInfoServiceImpl, userInfo: UserInfo) {
        val userInfoItems = listOf(UserInfoWrapper(userInfo))
        for (l in servcie.listeners) {
            l.onUsersInfoUpdate(userInfoItems)
        }
    }

    override fun onCreate() {
        super.onCreate()
        onEventBind()
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
        listeners.clear()
        disposables.dispose()
        initialized = false
    }

    override fun getServiceType(): Int {
        return 0
    }

    /**
     * Null is ignored. Registering the same listener twice makes it receive each update twice, and
     * one remove call drops only one of those entries.
     */
    override fun addUserInfoListener(listener: UserInfoListener?) {
        listener?.apply {
            listeners.add(this)
        }
    }

    override fun removeUserInfoListener(listener: UserInfoListener?) {
        listener?.apply {
            listeners.remove(this)
        }
    }

    /**
     * On a cache miss this returns null immediately, and the fetched profile arrives later through
     * the listeners. For example, getUserInfo(42) with nothing cached yields null, then
     * onUsersInfoUpdate is called with a wrapper for 42.
     */
    override fun getUserInfo(uid: Long): UserInfoItem? {
        var item: UserInfo? = LovePluginUserInfoModel.getInstance().getCacheUserInfo2(uid)
        if (item == null) {
            fetchUserInfo(uid)
        }
        return item?.run { UserInfoWrapper(this) }
    }

    class UserInfoWrapper (private val userInfo: UserInfo): UserInfoItem {
        override fun getUid(): Long {
            return userInfo.userId
        }

        override fun getYYid(): Long {
            return userInfo.yyId
        }

        /**
         * Any gender value other than male or female maps to the unknown value.
         */
        override fun getGender(): UserGender {
            when(userInfo.gender) {
                Gender.Male -> return UserInfoService.UserGender.MALE
                Gender.Female -> return UserInfoService.UserGender.FAMALE
                else -> return UserInfoService.UserGender.UNKOWN
            }
        }

        /**
         * Falls back to an empty string when the model returns no URL.
         */
        override fun getAvatar(): String {
            return LovePluginModel.getInstance()!!.getAvatarUrlOrDefault(userInfo) ?: ""
        }

        override fun getNickname(): String {
            return userInfo.nickName
        }
    }

    /**
     * The binder is created on the first bind and reused afterwards, so repeated bind/unbind
     * cycles share one instance.
     */
    override fun onEventBind() {
        if (eventBinder == null) {
            eventBinder = UserEditEventProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }
}
