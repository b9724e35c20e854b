package com.duowan.yylove.user

import com.duowan.cydemex.common.log.MLog
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import nativemap.java.Types

/**
 * The screens' door to UserInfoModel: cache reads, and requests whose answer reaches the consumer
 * (on the main thread unless a scheduler is given). A request returns null when UserInfoModel is
 * not registered; a failed request is logged and the consumer is not called.
 */
object UserInfoModelManager {
    private const val TAG = "UserInfoModelManager"

    private fun model(): UserInfoModel? = LoveModelManager.getModelNullable(UserInfoModel::class.java)

    private val logError = Consumer<Throwable> { MLog.error(TAG, "user info request failed", it) }

    @JvmStatic
    fun onDoPersonBaseInfoList(uid: Long, consumer: Consumer<List<Types.SPersonBaseInfo>>): Disposable? =
            onDoPersonBaseInfoList(listOf(uid), AndroidSchedulers.mainThread(), consumer)

    @JvmStatic
    fun onDoPersonBaseInfoList(uid: Long, scheduler: Scheduler, consumer: Consumer<List<Types.SPersonBaseInfo>>): Disposable? =
            onDoPersonBaseInfoList(listOf(uid), scheduler, consumer)

    @JvmStatic
    fun onDoPersonBaseInfoList(uids: List<Long>, consumer: Consumer<List<Types.SPersonBaseInfo>>): Disposable? =
            onDoPersonBaseInfoList(uids, AndroidSchedulers.mainThread(), consumer)

    @JvmStatic
    fun onDoPersonBaseInfoList(uids: List<Long>, scheduler: Scheduler, consumer: Consumer<List<Types.SPersonBaseInfo>>): Disposable? =
            model()?.requestBasicUserInfo(uids)?.observeOn(scheduler)?.subscribe(consumer, logError)

    @JvmStatic
    fun onDoPersonInfo(uid: Long, role: Int, consumer: Consumer<Types.SPersonInfo>): Disposable? =
            onDoPersonInfo(uid, role, false, consumer)

    /** forceFromNet skips the cache and asks the server again. */
    @JvmStatic
    fun onDoPersonInfo(uid: Long, role: Int, forceFromNet: Boolean, consumer: Consumer<Types.SPersonInfo>): Disposable? =
            model()?.requestDetailUserInfo(uid, role, forceFromNet)?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(consumer, logError)

    @JvmStatic
    fun sendUpdatePersonalInfoReq(fieldId: Int, personInfo: Types.SPersonInfo,
                                  consumer: Consumer<IUserClient_onUpdateUserInfo_EventArgs>): Disposable? =
            model()?.sendUpdatePersonalInfoReq(fieldId, personInfo)?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(consumer, logError)

    /** With refresh, a cache miss also asks the server, whose answer lands in the cache. */
    @JvmStatic
    @JvmOverloads
    fun getPersonBaseInfoFromCache(uid: Long, refresh: Boolean = false): Types.SPersonBaseInfo? =
            model()?.getCacheUserInfoByUid(uid, refresh)?.baseInfo

    @JvmStatic
    @JvmOverloads
    fun getPersonInfoFromCache(uid: Long, refresh: Boolean = false): Types.SPersonInfo? =
            model()?.getCacheUserInfoByUid(uid, refresh)

    @JvmStatic
    fun getLoginPersonInfoFromCache(): Types.SPersonInfo? = model()?.getCacheLoginUserInfo()
}
