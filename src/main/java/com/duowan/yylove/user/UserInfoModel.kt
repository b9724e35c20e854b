/*
 * Fetches user profiles and keeps them in an in-memory cache, offering detail lookups by uid and
 * basic lookups by uid list as RxJava Singles. Each public lookup validates its input, wraps the
 * uid(s) and refresh flag in a queue key, and then either joins a pending request for that key or
 * starts one through the profile service model. Cached data is used unless refreshOnly is set, and
 * every result is posted on RxBus. Request methods register on RxBus for the matching response
 * event before sending the request from doOnSubscribe, so a reply cannot arrive unobserved.
 * onDestroy drops the cache and both pending queues.
 */
package com.duowan.yylove.user

import com.duowan.cydemex.user.SingleUserRequestQueueKey

import com.duowan.cydemex.user.SingleUserRequestQueue

import com.duowan.cydemex.user.MultiUserRequestQueueKey

import com.duowan.cydemex.user.MultiUserRequestQueue

import com.duowan.cydemex.user.MemUserInfoCache

import com.duowan.yylove.bizmodel.basemodel.AppModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs
import com.duowan.cydemex.util.FP
import com.duowan.cydemex.yysdkpackage.login.LoginApi
import nativemap.java.Types.SDatingInfo
import nativemap.java.Types.SDatingIntentConfig
import nativemap.java.Types.SPersonBaseInfo
import nativemap.java.Types.SPersonInfo
import nativemap.java.Types.TResponseCode
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.RxBus
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UserInfoModel : AppModel() {
    /**
     * Shared by the detail and basic paths: network responses are saved here and cache lookups
     * read from it.
     */
    private val mUserInfoCache: IUserInfoCache = MemUserInfoCache()
    /**
     * Pending detail requests keyed by uid and refreshOnly, so concurrent callers for the same key
     * can share one network call.
     */
    private val mPendingSingleUserRequestQueue = SingleUserRequestQueue()
    private val mPendingMultiUserRequestQueue = MultiUserRequestQueue()

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all cached profiles and pending requests; emitters still waiting in the queues
        // get no further result from this model.
        mUserInfoCache.clear()
        mPendingSingleUserRequestQueue.clear()
        mPendingMultiUserRequestQueue.clear()
    }

    /**
     * 查询Person信息
     * 1. 查询前检查个基本参数
     * 2. 优先检查请求队列，如果在队列中，则等待，否则直接请求
     */
    fun requestDetailUserInfo(uid: Long, roleInt: Int, refreshOnly: Boolean = false): Single<SPersonInfo> {
        // Validation runs lazily inside fromCallable, so a uid of 0 or less reaches the subscriber
        // as an IllegalArgumentException instead of being thrown to the caller.
        return Single.fromCallable {
            MLog.info(TAG, "requestDetailUserInfo uid:$uid refreshOnly:$refreshOnly")
            if (uid <= 0) {
                throw IllegalArgumentException("uid should be greater than 0.")
            }
        }
                .flatMap { executeOrInQueueRequest(uid, roleInt, refreshOnly) }
                .timeout(5L, TimeUnit.SECONDS)
    }

    /** 获取Person基本信息 */
    fun requestBasicUserInfo(userId: Long, refreshOnly: Boolean = false): Single<List<SPersonBaseInfo>> {
        return requestBasicUserInfo(listOf(userId), refreshOnly)
    }

    fun requestBasicUserInfo(uids: List<Long>, refreshOnly: Boolean = false): Single<List<SPersonBaseInfo>> {
        return Single.fromCallable {
            // Rejects an empty list or any zero uid before a key is built; for example, [5, 0]
            // fails.
            if (FP.empty(uids) || uids.contains(0)) {
                throw IllegalArgumentException("userIdList should not be null or contains 0.")
            }

            MLog.info(TAG, "requestBasicUserInfoWithRequestCache uid:${uids.joinToString()} refreshOnly:$refreshOnly")
        }
                .flatMap { executeOrInQueueRequest(uids, refreshOnly) }
                .timeout(5L, TimeUnit.SECONDS)
    }

    /**
     * Returns only what is already cached, so a miss yields null even when refresh is true. In
     * that case a basic-info request runs in the background, and its result only fills the cache
     * and posts events for later callers.
     */
    fun getCacheUserInfoByUid(userId: Long, refresh: Boolean): SPersonInfo? {
        return mUserInfoCache.getCacheUserInfoByUid(userId)
                ?.also { /* cache hit */ }
                ?: let {
                    if (refresh) { /*refresh request*/
                        requestBasicUserInfo(userId).subscribeOn(Schedulers.computation()).subscribe(
                                { },
                                { MLog.error(TAG, "getCacheUserInfoByUid refresh error uid:$userId", it) }
                        )
                    }
                    null
                }
    }

    fun sendUpdatePersonalInfoReq(fieldId: Int, personInfo: SPersonInfo): Single<IUserClient_onUpdateUserInfo_EventArgs> {
        // Registering on the bus before doOnSubscribe sends the request means the response event
        // cannot be missed.
        return RxBus.getDefault()
                .register(IUserClient_onUpdateUserInfo_EventArgs::class.java)
                .doOnSubscribe {
                    MLog.info(TAG, "sendUpdatePersonalInfoReq fieldId:$fieldId")
                    LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)?.run {
                        sendUpdatePersonInfoReq(fieldId, personInfo)
                    }
                }
                .map {
                    MLog.debug(TAG, "sendUpdatePersonalInfoReq next")
                    val datingInfo = it.datingInfo
                    // Copies the returned datingInfo onto the cached logged-in user's profile, if
                    // one is cached, so local reads reflect the update.
                    getCacheLoginUserInfo()?.apply { this.datingInfo = datingInfo }
                    it
                }
                .first(IUserClient_onUpdateUserInfo_EventArgs(TResponseCode.kRespOK, "", SDatingInfo()))
    }

    fun sendGetDatingIntentCfgReq(): Single<SDatingIntentConfig> {
        return RxBus.getDefault()
                .register(IUserClient_onGetDatingIntentConfigInfo_EventArgs::class.java)
                .doOnSubscribe {
                    MLog.info(TAG, "sendGetDatingIntentCfgReq")
                    LoveModelManager.getModelNullable(UserInfoSvcModel::class.java)?.run {
                        sendGetDatingIntentCfgReq()
                    }
                }
                .map { it.config }
                .first(SDatingIntentConfig())

    }

    /** 发送获取人员基本信息请求 */
    private fun sendBatchGetPersonalBaseInfoReq(uids: List<Long>): Single<List<SPersonBaseInfo>> {
        // Listens for every basic-info response on the bus, not only the one for this request; the
        // filter below picks the matching reply.
        return RxBus.getDefault()
                .register(IUserClient_onRequestBasicUserInfo_EventArgs::class.java)
                .observeOn(Schedulers.computation())
                .doOnSubscribe {
                    MLog.info(TAG, "sendBatchGetPersonalBaseInfoReq uidList: ${uids.joinToString()}")
                    LoveModelManager.getModelNullable(FtsUserProfileModel::class.java)?.run {
                        sendBatchGetPersonalInfoReq(uids)
                    }
                }
                .timeout(8L, TimeUnit.SECONDS)
                .map {
                    MLog.debug(TAG, "sendBatchGetPersonalBaseInfoReq receive event")
                    // Every received list is written to the cache, including lists answering
                    // another request, before filtering.
                    saveUserListToCache(it)
                }
                .filter { filterResultByRequest(it, uids) }
                .first(listOf())
                .doOnDispose { MLog.debug(TAG, "sendBatchGetPersonalBaseInfoReq doOnDispose uids:${uids.joinToString()}") }
                .doOnSuccess { MLog.debug(TAG, "sendBatchGetPersonalBaseInfoReq doOnSuccess uidList: ${it.map { it.uid }.joinToString()}") }
    }

    private fun filterResultByRequest(result: List<SPersonBaseInfo>, requestUids: List<Long>): Boolean {
        // Compares sets, so order and duplicates are ignored: request [1, 2, 2] matches result [2,
        // 1], while result [1] does not.
        return result.map { it.uid }.toSet() == requestUids.toSet()
    }

    private fun saveUserListToCache(busEventArgs: IUserClient_onRequestBasicUserInfo_EventArgs): List<SPersonBaseInfo> {
        // Stores each entry under its uid and returns the same list unchanged.
        return busEventArgs.mUserInfoList.onEach { mUserInfoCache.saveCache(it.uid, it) }
    }

    private fun sendGetPersonalDetailInfoReq(uid: Long, roleInt: Int): Single<SPersonInfo> {
        return RxBus.getDefault()
                .register(IUserClient_onRequestDetailUserInfo_EventArgs::class.java)
                .observeOn(Schedulers.computation())
                .doOnSubscribe {
                    MLog.info(TAG, "sendGetPersonalDetailInfoReq uid: %d", uid)
                    LoveModelManager.getModelNullable(FtsUserProfileModel::class.java)?.sendGetPersonalInfoReq(uid, roleInt)
                }
                .timeout(3L, TimeUnit.SECONDS)
                .map {
                    // Caches the detail response before the uid filter, so responses for other
                    // uids are cached too.
                    it.mUserInfo.also { mUserInfoCache.saveCache(it.uid, it) }
                }
                //resp's uid contrast to request's uid
                .filter { it.uid == uid }
                .first(SPersonInfo())
                .doOnSuccess { MLog.debug(TAG, "sendGetPersonalDetailInfoReq doOnSuccess uid:${it.uid}") }
    }

    private fun executeOrInQueueRequest(uid: Long, roleInt: Int, refreshOnly: Boolean): Single<SPersonInfo> {
        // Building the key inside the chain keeps queue handling within the subscription.
        return genSingleUserRequestQueueKey(uid, refreshOnly)
                .flatMap {
                    realExecuteOrInQueueRequest(it, roleInt)
                }
    }

    private fun realExecuteOrInQueueRequest(queueKey: SingleUserRequestQueueKey, roleInt: Int): Single<SPersonInfo> {
        return Single.create<SPersonInfo> { emitter ->
            MLog.debug(TAG, "executeOrInQueueRequestSingle create emitter")
            // A true result means a request for this key is already pending and the emitter now
            // waits for that result. Otherwise the key is added without an emitter and this
            // subscription runs the request itself.
            if (mPendingSingleUserRequestQueue.compareAndAddRequest(queueKey, emitter)) {
                MLog.debug(TAG, "executeOrInQueueRequestSingle true, so do not query, just waiting.")
            } else {
                MLog.debug(TAG, "executeOrInQueueRequestSingle false, so execute query request.")
                mPendingSingleUserRequestQueue.compareAndAddRequest(queueKey)
                // Binding the inner subscription to the emitter means disposing this Single also
                // cancels the network or cache request.
                emitter.setDisposable(requestDetailUserInfoInner(queueKey.uid, roleInt, queueKey.refreshOnly)
                        .subscribe(
                                { emitter.onSuccess(it) },
                                { emitter.onError(it) }
                        ))
            }
        }
                .doOnSuccess { result ->
                    MLog.info(TAG, "executeOrInQueueRequestSingle doOnSuccess uid:${queueKey.uid}")
                    // Passes the result to any callers that joined the queue under the same key.
                    mPendingSingleUserRequestQueue.emitRequestResult(queueKey, result)
                }
                .doOnError { error ->
                    MLog.error(TAG, "executeOrInQueueRequestSingle doOnError uid:${queueKey.uid}", error)
                    // Waiting callers receive the same error as the caller that ran the request.
                    mPendingSingleUserRequestQueue.emitError(queueKey, error)
                }
                .doOnDispose {
                    MLog.info(TAG, "executeOrInQueueRequestSingle doOnDispose uid:${queueKey.uid}")
                    // Removes the key when this subscriber disposes.
                    mPendingSingleUserRequestQueue.remove(queueKey)
                }
    }

    /** 获取person完整信息 */
    private fun requestDetailUserInfoInner(uid: Long, roleInt: Int, refreshOnly: Boolean = false): Single<SPersonInfo> {
        return Single.just(refreshOnly)
                .flatMap {
                    MLog.info(TAG, "_requestDetailUserInfo uid:$uid refreshOnly:$refreshOnly")
                    // refreshOnly bypasses the cache and always asks the server; otherwise the
                    // cache is tried first.
                    if (it) {
                        sendGetPersonalDetailInfoReq(uid, roleInt)
                    } else {
                        requestDetailInfoWithCache(uid, roleInt)
                    }
                }
                .doOnSuccess {
                    MLog.info(TAG, "_requestDetailUserInfo doOnSuccess it:${it?.uid}")
                    // Every successful result is broadcast as a detail-info event with kRespOK,
                    // whether it came from the cache or the server.
                    it?.let { notifyPersonDetailInfoEvent(it) }
                }
    }

    private fun requestDetailInfoWithCache(uid: Long, roleInt: Int): Single<SPersonInfo> {
        return Single.fromCallable {
            // A miss becomes a blank SPersonInfo, so the check below treats any entry whose uid is
            // not positive as a miss.
            mUserInfoCache.getPersonInfoByCache(uid) ?: SPersonInfo()
        }
                .flatMap {
                    if (it.uid > 0) {
                        MLog.debug(TAG, "_requestDetailUserInfo cache hit.")
                        Single.just(it)
                    } else {
                        MLog.debug(TAG, "_requestDetailUserInfo cache miss.")
                        sendGetPersonalDetailInfoReq(uid, roleInt)
                    }
                }
    }

    /**
     * 查询Person信息
     * 优先检查请求队列，如果在队列中，则等待，否则直接请求
     */
    private fun executeOrInQueueRequest(uids: List<Long>, refreshOnly: Boolean): Single<List<SPersonBaseInfo>> {
        return genMultiUserRequestQueueKey(uids, refreshOnly)
                .flatMap {
                    realExecuteOrInQueueRequest(it)
                }
    }

    private fun realExecuteOrInQueueRequest(queueKey: MultiUserRequestQueueKey): Single<List<SPersonBaseInfo>> {
        return Single.create<List<SPersonBaseInfo>> { emitter ->
            MLog.debug(TAG, "executeOrInQueueRequestMulti emitter create uidList: ${queueKey.uids.joinToString()}")
            // Same join-or-run logic as the single-user queue, keyed by the uid list and
            // refreshOnly.
            if (mPendingMultiUserRequestQueue.compareAndAddRequest(queueKey, emitter)) {
                MLog.debug(TAG, "executeOrInQueueRequestMulti true, so do not query, just waiting. uidList: ${queueKey.uids.joinToString()}")
            } else {
                MLog.debug(TAG, "executeOrInQueueRequestMulti false, so execute query request. uidList: ${queueKey.uids.joinToString()}")
                mPendingMultiUserRequestQueue.compareAndAddRequest(queueKey)
                // Passes a copy of the key's uids as a List to the inner request.
                emitter.setDisposable(requestBasicUserInfoInner(queueKey.uids.toList(), queueKey.refreshOnly)
                        .subscribe(
                                { emitter.onSuccess(it) },
                                { emitter.onError(it) }
                        ))
            }
        }
                .doOnSuccess { result ->
                    MLog.info(TAG, "executeOrInQueueRequestMulti doOnSuccess uid:${queueKey.uids.joinToString()}")
                    // Waiting callers for the same uid list and refreshOnly flag receive this
                    // result.
                    mPendingMultiUserRequestQueue.emitRequestResult(queueKey, result)
                }
                .doOnError { error ->
                    MLog.error(TAG, "executeOrInQueueRequestMulti doOnError uid:${queueKey.uids.joinToString()}", error)
                    mPendingMultiUserRequestQueue.emitError(queueKey, error)
                }
                .doOnDispose {
                    MLog.info(TAG, "executeOrInQueueRequestMulti doOnDispose uid:${queueKey.uids.joinToString()} refreshOnly:${queueKey.refreshOnly}")
                    mPendingMultiUserRequestQueue.remove(queueKey)
                }
    }

    /** 获取person基本信息 */
    private fun requestBasicUserInfoInner(userIdList: List<Long>, refreshOnly: Boolean = false): Single<List<SPersonBaseInfo>> {
        return Single.fromCallable {
            MLog.info(TAG, "requestBasicUserInfo uids:${userIdList.joinToString()} refreshOnly:$refreshOnly")
            refreshOnly
        }
                .flatMap {
                    // As in the detail path, refreshOnly skips the cache and sends the batch
                    // request directly.
                    if (it) {
                        sendBatchGetPersonalBaseInfoReq(userIdList)
                    } else {
                        requestBasicUserInfoWithCache(userIdList)
                    }
                }
                .doOnSuccess {
                    MLog.info(TAG, "requestBasicUserInfo doOnSuccess size:${it?.size}")
                    // Posts one base-info event per returned entry.
                    it?.let { notifyPersonBaseInfoEvent(it) }
                }
                .doOnDispose {
                    MLog.debug(TAG, "requestBasicUserInfo doOnDispose uids:${userIdList.joinToString()}")
                }
    }

    private fun requestBasicUserInfoWithCache(userIdList: List<Long>): Single<List<SPersonBaseInfo>> {
        return Single.fromCallable {
            // Accepted only when the cache returns as many entries as uids were asked for. For [1,
            // 2], two cached entries are returned directly, while one entry or null becomes an
            // empty list and triggers a network request for both uids.
            mUserInfoCache
                    .getPersonBaseInfoByCache(userIdList)
                    ?.takeIf { it.size == userIdList.size }
                    ?: emptyList()
        }
                .flatMap {
                    when {
                        // An empty list always means "fetch", so an empty cache result and a
                        // partial one are handled the same way.
                        it.isNotEmpty() -> {
                            MLog.debug(TAG, "requestBasicUserInfo cache hit.")
                            Single.just(it)
                        }

                        else -> sendBatchGetPersonalBaseInfoReq(userIdList)
                    }
                }
    }

    private fun genMultiUserRequestQueueKey(uids: List<Long>, refreshOnly: Boolean): Single<MultiUserRequestQueueKey> {
        // Wraps key construction in a Single so it can be the start of the flatMap chain.
        return Single.create { emitter ->
            emitter.onSuccess(MultiUserRequestQueueKey(uids, refreshOnly))
        }
    }

    private fun genSingleUserRequestQueueKey(uid: Long, refreshOnly: Boolean): Single<SingleUserRequestQueueKey> {
        return Single.create { emitter ->
            emitter.onSuccess(
                    SingleUserRequestQueueKey(uid, refreshOnly)
                )
        }
    }

    private fun notifyPersonBaseInfoEvent(infoList: List<SPersonBaseInfo>) {
        MLog.debug(TAG, "notifyPersonBaseInfoEvent infos:${infoList.map { it.uid }.joinToString()}")
        infoList.forEach { info ->
            if (MLog.isDebuggable()) {
                // Portrait URLs are logged only in debuggable builds.
                MLog.debug(TAG, "notifyPersonBaseInfoEvent infos.url:${info.portrait}")
            }
            val event = OnPersonInfoListener_OnPersonBaseInfo_EventArgs(info)
            RxBus.getDefault().post(event)
        }
    }

    private fun notifyPersonDetailInfoEvent(info: SPersonInfo) {
        MLog.debug(TAG, "notifyPersonDetailInfoEvent info:${info.uid}")

        val event = OnPersonInfoListener_OnPersonInfo_EventArgs(TResponseCode.kRespOK, info)
        RxBus.getDefault().post(event)

    }

    fun getCacheLoginUserInfo(): SPersonInfo? {
        // Looks up the profile of the currently logged-in uid in the same cache; returns null if
        // it has not been fetched yet.
        return mUserInfoCache.getCacheUserInfoByUid(LoginApi.uid)
    }

    companion object {

        private const val TAG = "UserInfoModel"
    }
}
