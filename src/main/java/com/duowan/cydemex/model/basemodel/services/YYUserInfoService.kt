/*
 * Adapts the host's cached user profiles to the play SDK's UserInfoService. getUserInfo answers
 * from the LoveUserInfoModel cache, and on a miss it starts an asynchronous query whose result is
 * wrapped and pushed on the main thread to every registered UsersInfoListener. Edit-user bus
 * events are bound in onCreate through EditUserEventProxy and trigger the same query for the
 * logged-in user. onDestroy unbinds the event, drops all listeners and disposes pending queries.
 * The CompositeDisposable is not replaced there, so under RxJava rules any query added after
 * onDestroy is disposed at once.
 */
package com.duowan.cydemex.model.basemodel.services

import edituser.BusEventArgs
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.cydemex.model.LoveUserInfoModel
import com.duowan.cydemex.model.CydeMexPluginModel
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService
import com.yy.mobile.bizmodel.login.LoginManager
import com.yy.mobile.util.log.Logger
import com.garvato.core.user.Gender
import com.garvato.core.user.UserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 用户资料服务
 */
class YYUserInfoService : UserInfoService(), EventCompat {

    companion object {

        /**
         * Wraps one profile in a single-element list and hands it to each listener in registration
         * order; it runs on the main thread because the query observes there.
         */
        private fun notifyUsersInfoUpdate(service: YYUserInfoService, info: com.garvato.core.user.UserInfo) {
            LogInjectManager.info("Inject_YYUserInfoService", "queryUserInfoAndNotify\$lambda-8", service, info)
            val list = listOf<UserInfo2>(UserInfoWrapper(info))
            service.listeners.forEach {
                it.onUsersInfoUpdate(list)
            }
        }
    }

    private val tag = "YYUserInfoService"
    /**
     * A plain list keeps duplicates, so a listener added twice is notified twice, and
     * removeListener drops only its first occurrence.
     */
    private val listeners = mutableListOf<UsersInfoListener>()
    /**
     * Holds the subscriptions of in-flight queries so onDestroy can cancel them together.
     */
    private var disposables = CompositeDisposable()
    private var eventBinder: EventBinder? = null

    /**
     * On a cache miss this returns null without waiting, and the caller receives the profile later
     * through the listeners once the query emits. A hit returns a new wrapper and starts no query.
     */
    override fun getUserInfo(uid: Long): UserInfo2? {
        LogInjectManager.info("Inject_YYUserInfoService", "getUserInfo", uid)
        val info = LoveUserInfoModel.getInstance().getCacheUserInfoByUid(uid)
        if (info == null) {
            queryUserInfoAndNotify(uid)
        }
        return info?.let {
            UserInfoWrapper(userInfo = it)
        }
    }

    /**
     * Presents a host UserInfo through the SDK's UserInfo2 interface, reading each field at call
     * time.
     */
    class UserInfoWrapper(private val userInfo: com.garvato.core.user.UserInfo) : UserInfo2 {
        override fun getAvatar(): String {
            LogInjectManager.info("Inject_YYUserInfoService\$UserInfoWrapper", "getAvatar")
            // The !! assertion throws if CydeMexPluginModel has no instance; a null avatar URL
            // becomes an empty string.
            return CydeMexPluginModel.getInstance()!!.getAvatarUrlByUserInfo(userInfo) ?: ""
        }

        override fun getGender(): UserGender {
            LogInjectManager.info("Inject_YYUserInfoService\$UserInfoWrapper", "getGender")
            // Any gender other than Male or Female maps to UNKOWN.
            return when (userInfo.gender) {
                Gender.Male -> UserGender.MALE
                Gender.Female -> UserGender.FAMALE
                else -> UserGender.UNKOWN
            }
        }

        override fun getNickname(): String {
            LogInjectManager.info("Inject_YYUserInfoService\$UserInfoWrapper", "getNickname")
            return userInfo.nickName
        }

        override fun getUid(): Long {
            LogInjectManager.info("Inject_YYUserInfoService\$UserInfoWrapper", "getUid")
            return userInfo.userId
        }

        override fun getYYid(): Long {
            LogInjectManager.info("Inject_YYUserInfoService\$UserInfoWrapper", "getYYid")
            return userInfo.yyId
        }

    }

    override fun getUserCount(): Int {
        LogInjectManager.info("Inject_YYUserInfoService", "getValreLinNobleGrade")
        // Always reports zero, whatever the listeners or the cache hold.
        return 0
    }

    override fun addListener(listener: UsersInfoListener?) {
        LogInjectManager.info("Inject_YYUserInfoService", "addOnUsersInfoUpdateListener", listener)
        // A null listener is ignored.
        listener?.let {
            listeners.add(it)
        }
    }

    override fun removeListener(listener: UsersInfoListener?) {
        LogInjectManager.info("Inject_YYUserInfoService", "removeOnUsersInfoUpdateListener", listener)
        listener?.let {
            listeners.remove(it)
        }
    }


    private var started: Boolean = false

    override fun onCreate() {
        LogInjectManager.info("Inject_YYUserInfoService", "onCreate")
        super.onCreate()
        // Binding after super.onCreate registers this service for edit-user events.
        onEventBind()
    }

    /**
     * 收到编辑用户请求时，重新查询当前用户资料并通知监听者
     *
     * @param busEventArgs 事件参数，处理后标记为已处理
     */
    fun onRequestEditUser(busEventArgs: BusEventArgs) {
        LogInjectManager.info("Inject_YYUserInfoService", "onRequestEditUser", busEventArgs)

        Logger.info(tag, "onRequestEditUser")

        // The event is marked handled before the query starts, so it counts as consumed even if
        // the query never emits.
        busEventArgs.markHandled()
        queryUserInfoAndNotify(LoginManager.getUserId())
    }

    override fun onDestroy() {
        LogInjectManager.info("Inject_YYUserInfoService", "onDestroy")
        super.onDestroy()
        // Unbinding comes first so that no edit event starts a query during teardown; disposing
        // then cancels pending queries so that none notifies after the listeners are cleared.
        onEventUnBind()
        listeners.clear()
        disposables.dispose()
        started = false
    }

    private fun queryUserInfoAndNotify(uid: Long) {
        LogInjectManager.info("Inject_YYUserInfoService", "queryUserInfoAndNotify", uid)

        // Each call adds a new subscription without cancelling earlier ones for the same uid, so
        // repeated cache misses can notify listeners several times.
        disposables.add(LoveUserInfoModel.getInstance()
            .getQueryUserInfoObservableByUid(uid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                notifyUsersInfoUpdate(this, it)
            })
    }

    override fun onEventBind() {
        LogInjectManager.info("Inject_YYUserInfoService", "onEventBind")
        // The proxy is created once and reused by later binds.
        if (eventBinder == null) {
            eventBinder = EditUserEventProxy()
        }
        eventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        LogInjectManager.info("Inject_YYUserInfoService", "onEventUnBind")
        // Does nothing if onEventBind never ran.
        eventBinder?.unBindEvent()
    }

}
