/*
 * Serves the play SDK's user-info queries from UserInfoModelManager and pushes base-info updates
 * to two listener lists. onCreate binds the generated event binder, which delivers RxBus
 * OnPersonBaseInfo events to onPersonBaseInfoUpdateEvent. That handler wraps the person info and
 * tells both lists. onDestroy unbinds, clears both lists and disposes pending batch requests.
 */
package com.duowan.yylove.basemodel.services

import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.user.UserInfoModelManager
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs
import nativemap.java.Types
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.android.yyloveplaysdk.modelbase.services.UserInfoService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class YYUserInfoService : UserInfoService(), EventCompat {

    private val TAG = "YYUserInfoService"

    private var mYYUserInfoServiceSniperEventBinder: EventBinder? = null

    /**
     * Filled by add/removeOnUsersInfoUpdateListener; adding the same listener twice means it is
     * told twice, and each remove takes out one entry.
     */
    private val mListeners = mutableListOf<OnUsersInfoUpdateListener>()

    /**
     * Filled by addListener/removeListener; it is told about the same updates as mListeners.
     */
    private val mUsersInfoListeners = mutableListOf<UsersInfoListener>()

    /**
     * Holds the disposables of getUserInfos requests; once disposed in onDestroy, RxJava disposes
     * anything added later at once.
     */
    private val mComposDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        onEventBind()
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
        mListeners.clear()
        mUsersInfoListeners.clear()
        mComposDisposable.dispose()
    }

    override fun getUserInfo(uid: Long): BaseUserInfo? {
        // Gives null when the cache has no entry for uid; otherwise it wraps the cached record.
        return UserInfoModelManager.getPersonBaseInfoFromCache(uid, true)?.let {
            UserInfoWrapper(it)
        }

    }

    override fun getValreLinNobleGrade(): Int {
        return 0
    }

    override fun getUserInfos(uids: MutableList<Long>?) {
        // The result callback is empty, and uids, null included, goes through unchanged; only the
        // disposable is kept, so onDestroy can cancel the request.
        mComposDisposable.add(UserInfoModelManager.onDoPersonBaseInfoList(uids, Consumer {

        }))
    }

    /**
     * Each getter reads straight from the wrapped record, so the wrapper shows whatever that
     * record holds when it is read.
     */
    class UserInfoWrapper(val info: Types.SPersonBaseInfo) : BaseUserInfo {
        override fun getUid(): Long {
            return info.uid
        }

        override fun getAvatar(): String {
            return info.portrait
        }

        override fun getNickname(): String {
            return info.nickname
        }

        override fun getGender(): UserGender {
            // Any sex value other than EMale or EFemale, for example an unset one, maps to UNKOWN.
            return when (info.sex) {
                Types.TSex.EMale -> {
                    UserGender.MALE
                }
                Types.TSex.EFemale -> {
                    UserGender.FAMALE
                }
                else -> {
                    UserGender.UNKOWN
                }
            }
        }

        override fun getYYid(): Long {
            return info.yyid
        }

    }

    override fun addOnUsersInfoUpdateListener(listener: OnUsersInfoUpdateListener?) {
        if (listener != null) {
            mListeners.add(listener)
        }
    }

    override fun removeOnUsersInfoUpdateListener(listener: OnUsersInfoUpdateListener?) {
        if (listener != null) {
            mListeners.remove(listener)
        }
    }

    @BusEvent
    fun onPersonBaseInfoUpdateEvent(event: OnPersonInfoListener_OnPersonBaseInfo_EventArgs) {
        MLog.info(TAG, "onPersonBaseInfoUpdateEvent")
        val personBaseInfo = event.personBaseInfo
        // Each event yields a one-element list, and the same list instance goes to every listener
        // in both lists.
        val infoList = listOf(UserInfoWrapper(personBaseInfo))
        for (listener in mListeners) {
            listener.onUsersInfoUpdate(infoList)
        }
        for (listener in mUsersInfoListeners) {
            listener.onUsersInfoUpdate(infoList)
        }
    }

    /** The play SDK's names for the same listeners: added, removed and told like the others. */
    override fun getUserCount(): Int {
        // This is always 0, because getValreLinNobleGrade returns the constant 0.
        return getValreLinNobleGrade()
    }

    override fun addListener(listener: UsersInfoListener?) {
        if (listener != null) {
            mUsersInfoListeners.add(listener)
        }
    }

    override fun removeListener(listener: UsersInfoListener?) {
        if (listener != null) {
            mUsersInfoListeners.remove(listener)
        }
    }

    /**
     * The binder is created on the first call and reused afterwards; since it subscribes only
     * once, repeated onEventBind calls add no extra subscriptions.
     */
    override fun onEventBind() {
        (mYYUserInfoServiceSniperEventBinder ?: `YYUserInfoService$$EventBinder`().also {
            mYYUserInfoServiceSniperEventBinder = it
        }).bindEvent(this)
    }

    override fun onEventUnBind() {
        // This does nothing if onEventBind never ran, because the binder is still null.
        mYYUserInfoServiceSniperEventBinder?.unBindEvent()
    }


}
