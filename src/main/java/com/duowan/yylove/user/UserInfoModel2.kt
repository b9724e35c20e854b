/*
 * Keeps an in-memory profile cache keyed by uid and serves profile lookups as RxJava Singles,
 * falling back to requests sent through UserInfoSvcModel. Each request method first registers on
 * RxBus for the reply event and sends the request in doOnSubscribe, so the listener exists before
 * the request goes out. Replies pass through saveCache into mInfoCache, and mDetailCached records
 * which uids hold detail info rather than base info only. Cache reads emit an empty value on a
 * miss, which a flatMap turns into a network request, and successful lookups are reposted on RxBus
 * as person-info events.
 */
package com.duowan.yylove.user

import com.duowan.yylove.bizmodel.basemodel.AppModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.RxBus

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import nativemap.java.Types

class UserInfoModel2 : AppModel() {
    companion object {
        /**
         * Once mInfoCache holds this many entries, saveCache removes one entry before each insert,
         * so the size stays at or just under this bound.
         */
        private val MAX_CACHE_SIZE = 200

        private val TAG = "UserInfoModel2"
    }

    /**
     * Entries may be full detail replies or SPersonInfo wrappers built by toPersonInfo that carry
     * only uid and baseInfo.
     */
    private val mInfoCache = ConcurrentHashMap<Long, Types.SPersonInfo>()

    /**
     * Only the keys matter, and values are always true. A key is added when a detail reply is
     * cached and removed when base info creates a fresh entry for that uid.
     */
    private val mDetailCached = ConcurrentHashMap<Long, Boolean>()

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both maps are cleared together so that no detail flag outlives its cache entry.
        mInfoCache.clear()
        mDetailCached.clear()
    }

    /**
     * 获取详细用户信息。
     * [refreshOnly] 为 false 时先从缓存中取值，缓存中没有再从网络获取；为 true 时直接从网络获取。
     * 从网络获取到的数据会写入缓存。
     * @param uid 用户uid
     * @param refreshOnly 仅仅通过网络获取
     * @return 详细用户信息
     */
    fun requestDetailUserInfo(uid: Long, roleInt: Int, refreshOnly: Boolean = false): Single<Types.SPersonInfo> {
        MLog.info(TAG, "requestDetailUserInfo uids:" + uid + " refreshOnly:" + refreshOnly)
        // With refreshOnly the cache is never read, but sendGetPersonalDetailInfoReq still writes
        // the reply into it and sets the detail flag.
        if (refreshOnly) {
            return sendGetPersonalDetailInfoReq(uid, roleInt).doOnSuccess { info -> info?.let { notifyPersonDetailInfoEvent(it) } }
        }
        // A missing entry is emitted as an empty SPersonInfo rather than as an error, and the
        // flatMap below treats only uid > 0 with fetched detail info as a hit. A cached entry whose
        // uid is 0, or that holds only base info, therefore also leads to a network fetch.
        return Single.create<Types.SPersonInfo> { emitter ->
            if (!mInfoCache.containsKey(uid) || mInfoCache[uid] == null) {
                emitter.onSuccess(Types.SPersonInfo())
            } else {
                mInfoCache[uid]?.let { emitter.onSuccess(it) }
            }
        }.flatMap { hitUser ->
            if (hitUser.uid > 0 && mDetailCached.containsKey(uid)) {
                MLog.debug(TAG, "requestDetailUserInfo cache hit.")
                Single.just(hitUser)
            } else {
                sendGetPersonalDetailInfoReq(uid, roleInt)
            }
        }.doOnSuccess { info -> info?.let { notifyPersonDetailInfoEvent(it) } }
    }

    /**
     * 获取单个人的基本信息
     * @param userId 用户id
     * @param refreshOnly 仅仅通过网络获取
     * @return SPersonBaseInfo 的列表，可能为空
     */
    fun requestBasicUserInfo(userId: Long, refreshOnly: Boolean = false): Single<List<Types.SPersonBaseInfo>> {
        return requestBasicUserInfo(listOf(userId), refreshOnly)
    }

    /**
     * 获取多个人的基本信息
     * @param userIdList 要获取的用户id列表
     * @param refreshOnly 仅仅通过网络获取
     * @return SPersonBaseInfo 的列表，可能为空
     */
    fun requestBasicUserInfo(userIdList: List<Long>, refreshOnly: Boolean = false): Single<List<Types.SPersonBaseInfo>> {
        MLog.info(TAG, "requestBasicUserInfo uids:" + userIdList.joinToString() + " refreshOnly:" + refreshOnly)
        if (refreshOnly) {
            return sendBatchGetPersonalBaseInfoReq(userIdList).doOnSuccess { list -> list?.let { notifyPersonBaseInfoEvent(it) } }
        }
        return Single.create<List<Types.SPersonBaseInfo>> { emitter ->
            val result = mutableListOf<Types.SPersonBaseInfo>()
            // Collects base info in request order, skipping uids with no entry or a null baseInfo.
            for (i in userIdList.indices) {
                val uid = userIdList[i]
                if (mInfoCache.containsKey(uid)) {
                    val baseInfo = mInfoCache[uid]?.baseInfo
                    if (baseInfo != null) {
                        result += baseInfo
                    }
                }
            }
            // 只有全部命中缓存时才使用缓存结果
            if (result.size == userIdList.size) {
                emitter.onSuccess(result)
            } else {
                // An empty list signals a miss. For example, with uids [1,2,3] and base info
                // cached only for 1 and 3, the result size is 2, not 3, so all three are fetched
                // again. An empty userIdList also ends here and leads to a request with no uids.
                emitter.onSuccess(emptyList())
            }
        }.flatMap { cacheUsers ->
            if (cacheUsers.isNotEmpty()) {
                MLog.debug(TAG, "requestBasicUserInfo cache hit.")
                Single.just(cacheUsers)
            } else {
                sendBatchGetPersonalBaseInfoReq(userIdList)
            }
        }.doOnSuccess { list -> list?.let { notifyPersonBaseInfoEvent(it) } }
    }

    /**
     * 从本地缓存中获取用户信息
     * @param userId 用户id
     * @param refresh 本地缓存中没有时，是否再从网络获取
     */
    fun getCacheUserInfoByUid(userId: Long, refresh: Boolean): Types.SPersonInfo? {
        // Returns at once with whatever is cached, possibly null. The background fetch only fills
        // the cache and posts base-info events for later callers, and its result is ignored here.
        val user = getCacheUserInfoByUid(userId)
        if (user == null && refresh) {
            // 本地缓存中没有，去服务端拉值，无需回调。
            requestBasicUserInfo(userId).subscribeOn(Schedulers.computation()).subscribe(
                    { },
                    { MLog.error(TAG, "getCacheUserInfoByUid refresh error uid:$userId", it) }
            )
        }
        return user
    }

    /**
     * 获取本地缓存
     * @param userId
     */
    fun getCacheUserInfoByUid(userId: Long): Types.SPersonInfo? {
        return if (mInfoCache.containsKey(userId)) {
            mInfoCache[userId]
        } else {
            MLog.info("UserInfoModel2", "getCacheUserInfoByUid return null, uid = %d", userId)
            null
        }
    }

    fun getCacheLoginUserInfo(): Types.SPersonInfo? {
        // Looks up the cache under the uid that LoginApi currently reports.
        return getCacheUserInfoByUid(LoginApi.uid)
    }

    private fun sendBatchGetPersonalBaseInfoReq(uids: List<Long>): Single<List<Types.SPersonBaseInfo>> {
        // The reply listener is registered before doOnSubscribe sends the request. If no
        // UserInfoSvcModel is available, no request is sent.
        return RxBus.getDefault().register(IUserClient_onRequestBasicUserInfo_EventArgs::class.java)
                .observeOn(Schedulers.computation())
                .doOnSubscribe {
                    MLog.info(TAG, "sendBatchGetPersonalBaseInfoReq uidList: " + uids.joinToString())
                    val userInfoSvcModel = LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)
                    userInfoSvcModel?.sendBatchGetPersonalInfoReq(uids)
                }.map { busEventArgs ->
                    val userInfoList = busEventArgs.mUserInfoList
                    // Every batch reply is cached before filtering, including replies meant for
                    // another caller's request.
                    userInfoList.forEach { info -> saveCache(info.uid, info) }
                    userInfoList
                }.filter { userInfoList ->
                    userInfoList.forEach { info ->
                        if (!uids.contains(info.uid)) {
                            // A reply that holds any uid outside this request is rejected. For
                            // example, if [1,2] was requested, a reply of [1,2,3] fails here.
                            return@filter false
                        }
                    }
                    // Every requested uid must also appear, so for a request of [1,2] a reply of
                    // [1] fails and [2,1] passes. first takes the first reply that passes, or an
                    // empty list if the bus stream completes first.
                    uids.all { uid -> userInfoList.any { it.uid == uid } }
                }.first(listOf()).doOnSuccess { list ->
                    MLog.debug(TAG, "sendBatchGetPersonalBaseInfoReq doOnSuccess uidList: ${list.map { it.uid }.joinToString()}")
                }
    }

    private fun sendGetPersonalDetailInfoReq(uid: Long, roleInt: Int): Single<Types.SPersonInfo> {
        // Uses the same register-then-send pattern as the batch request, matched on a single uid.
        return RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java)
                .observeOn(Schedulers.computation())
                .doOnSubscribe {
                    MLog.info(TAG, "sendGetPersonalDetailInfoReq uid: %d", uid)
                    val userInfoSvcModel = LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)
                    userInfoSvcModel?.sendGetPersonalInfoReq(uid, roleInt)
                }.map { busEventArgs ->
                    val info = busEventArgs.mUserInfo
                    // Any detail reply is cached and flagged as detail before the uid filter, so
                    // replies for other uids also fill the cache. saveCache skips uids of 0 or
                    // less, but the flag is set for them anyway.
                    saveCache(info.uid, info)
                    mDetailCached[info.uid] = true
                    info
                }.filter { it.uid == uid }
                .first(Types.SPersonInfo())
                .doOnSuccess { info ->
                    MLog.debug(TAG, "sendGetPersonalDetailInfoReq doOnSuccess uid:" + info.uid)
                }
    }

    /**
     * There is no observeOn here, so map runs on the thread that posts the reply event. If the bus
     * stream completes without a reply, first yields a kRespOK result with an empty SDatingInfo.
     */
    fun sendUpdatePersonalInfoReq(fieldId: Int, personInfo: Types.SPersonInfo): Single<IUserClient_onUpdateUserInfo_EventArgs> {
        return RxBus.getDefault().register(IUserClient_onUpdateUserInfo_EventArgs::class.java)
                .doOnSubscribe {
                    MLog.info(TAG, "sendUpdatePersonalInfoReq fieldId:" + fieldId)
                    val userInfoSvcModel = LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)
                    userInfoSvcModel?.sendUpdatePersonInfoReq(fieldId, personInfo)
                }.map { busEventArgs ->
                    MLog.debug(TAG, "")
                    val datingInfo = busEventArgs.datingInfo
                    // Mutates the cached login user object in place, so every holder of that
                    // reference sees the new datingInfo. If the login user is not cached, nothing
                    // is stored.
                    val cacheLoginUserInfo = getCacheLoginUserInfo()
                    if (cacheLoginUserInfo != null) {
                        cacheLoginUserInfo.datingInfo = datingInfo
                    }
                    busEventArgs
                }.first(IUserClient_onUpdateUserInfo_EventArgs(Types.TResponseCode.kRespOK, "", Types.SDatingInfo()))
    }

    /**
     * If no config event arrives before the stream completes, the caller gets a
     * default-constructed SDatingIntentConfig.
     */
    fun sendGetDatingIntentCfgReq(): Single<Types.SDatingIntentConfig> {
        return RxBus.getDefault().register(IUserClient_onGetDatingIntentConfigInfo_EventArgs::class.java)
                .doOnSubscribe {
                    MLog.info(TAG, "sendGetDatingIntentCfgReq")
                    val userInfoSvcModel = LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)
                    userInfoSvcModel?.sendGetDatingIntentCfgReq()
                }.map { busEventArgs -> busEventArgs.config }
                .first(Types.SDatingIntentConfig())
    }

    @Synchronized
    private fun saveCache(userId: Long, baseInfo: Types.SPersonBaseInfo) {
        val cacheUser = getCacheUserInfoByUid(userId)
        if (cacheUser != null) {
            cacheUser.baseInfo = baseInfo
        } else {
            mDetailCached.remove(userId)
            val detailInfo = toPersonInfo(baseInfo)
            saveCache(userId, detailInfo)
        }
    }

    @Synchronized
    private fun saveCache(userId: Long, uInfo: Types.SPersonInfo) {
        MLog.debug(TAG, "saveCache userId:" + userId)
        try {
            // Evicts the first key the iterator yields, which is not necessarily the oldest. Key 0
            // and the login uid are skipped, so the login user stays cached. The removal happens
            // even when userId is already present, so with 200 entries a re-save of a cached uid
            // leaves 199.
            if (mInfoCache.size >= MAX_CACHE_SIZE) {
                MLog.debug(TAG, "saveCache, over the max size")
                // 移除一个既非 0 也非登录用户的缓存项
                val it = mInfoCache.keys.iterator()
                while (it.hasNext()) {
                    val key = it.next()
                    if (key != 0L && key != LoginApi.uid) {
                        it.remove()
                        break
                    }
                }
            }
        } catch (t: Throwable) {
            MLog.error(TAG, "saveCache", t)
        }

        // Uids of 0 or less are never stored, even if an entry was already evicted above.
        if (userId > 0) {
            mInfoCache.put(userId, uInfo)
        }
    }

    private fun toPersonInfo(baseInfo: Types.SPersonBaseInfo): Types.SPersonInfo {
        // Only uid and baseInfo are filled. Entries built here get no detail flag, so
        // requestDetailUserInfo still fetches for them.
        val info = Types.SPersonInfo()
        info.uid = baseInfo.uid
        info.baseInfo = baseInfo
        return info
    }

    private fun notifyPersonBaseInfoEvent(infos: List<Types.SPersonBaseInfo>) {
        MLog.debug(TAG, "notifyPersonBaseInfoEvent infos:" + infos.map { info -> info.uid }.joinToString())
        // Posts one event per entry, in list order.
        for (info in infos) {
            RxBus.getDefault().post(OnPersonInfoListener_OnPersonBaseInfo_EventArgs(info))
        }
    }

    private fun notifyPersonDetailInfoEvent(info: Types.SPersonInfo) {
        MLog.debug(TAG, "notifyPersonDetailInfoEvent info:" + info.uid)
        // The response code is always kRespOK, including when a cache hit or an empty default
        // SPersonInfo is reported.
        RxBus.getDefault().post(OnPersonInfoListener_OnPersonInfo_EventArgs(Types.TResponseCode.kRespOK, info))
    }

    fun updateUserInfo(info: Types.SPersonBaseInfo) {

    }
}
