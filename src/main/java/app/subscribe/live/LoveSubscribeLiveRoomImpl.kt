/*
 * Adapts the subscribe service to LoveRoomSubscribeModel, which is looked up through getInstance
 * on every call. Methods that return streams pass the model's streams through, or return an error
 * stream when no model instance is available. subscribe and unSubscribe call subscribeRoom with
 * true or false, limit it to ten seconds and only log the outcome. Cached query results and batch
 * anchor queries are not supported here: one returns NoCache, the other logs a warning.
 */
package app.subscribe.live

import app.subscribe.model.LoveRoomSubscribeModel
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.yy.mobile.util.log.Logger
import com.garvato.core.subscribe.QueryResult
import io.reactivex.Observable
import io.reactivex.Single
import subscribe.BatchSubscribeResult
import subscribe.SubscribeLiveRoomResult
import subscribe.SubscribeService

class LoveSubscribeLiveRoomImpl : SubscribeService {

    /**
     * Success callback of subscribe. The Boolean is what the model's Single emits: true only when
     * the reply header code was 0 and items were delivered.
     */
    private fun logSubscribeResult(sid: Long, it: Boolean?) {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "subscribe\$lambda-0", sid, it)
        Logger.d(TAG, "subscribe $sid $it")
    }

    private fun logSubscribeError(sid: Long, e: Throwable) {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "subscribe\$lambda-1", sid, e)
        Logger.e(TAG, "subscribe $sid", e)
    }

    override fun batchSubscribeObservable(): Observable<BatchSubscribeResult> {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "batchSubscribeObservable")
        // The model's status stream is returned unchanged; with no model instance the caller gets
        // a stream that fails at once instead of null.
        return LoveRoomSubscribeModel.getInstance()?.getSubscribeStatus()
                ?: Observable.error(RuntimeException("LoveRoomSubscribeModel null"))
    }

    override fun getQuerySubscribeResultHashMap(topSid: Long): QueryResult {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "getQuerySubscribeResultHashMap", topSid)
        // Always NoCache for any topSid, so callers never get a cached result from this service.
        return QueryResult.NoCache
    }

    /**
     * The request is not forwarded anywhere; only the arguments and a warning are logged.
     */
    override fun queryBookAnchorBatchReq(topSid: Long, uidSet: List<Long>) {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "queryBookAnchorBatchReq", topSid, uidSet)
        Logger.w(TAG, "Not support queryBookAnchorBatchReq")
    }

    override fun querySubscribe(topSid: Long, needTranslate: Boolean): Single<Boolean> {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "querySubscribe", topSid, needTranslate)
        // needTranslate is not read; only topSid goes to requestSubscribeStatus, and the Single
        // emits that room's enabled flag.
        return LoveRoomSubscribeModel.getInstance()?.requestSubscribeStatus(topSid)
                ?: Single.error(RuntimeException("LoveRoomSubscribeModel null"))
    }

    override fun subscribe(sid: Long) {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "subscribe", sid)
        // When getInstance returns null, the ?. chain stops and nothing is sent. A reply slower
        // than 10 seconds makes the Single fail with a TimeoutException, which goes to
        // logSubscribeError. The Disposable is not kept, so the request runs until a reply, an
        // error or the timeout.
        LoveRoomSubscribeModel.getInstance()?.subscribeRoom(sid, true)
                ?.timeout(10, java.util.concurrent.TimeUnit.SECONDS)
                ?.subscribe(
                        { logSubscribeResult(sid, it) },
                        { logSubscribeError(sid, it) })
    }

    override fun subscribeObservable(): Observable<SubscribeLiveRoomResult> {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "subscribeObservable")
        // Subscribe outcomes posted by the model arrive here only while a listener is attached,
        // because the model's relay keeps no past results.
        return LoveRoomSubscribeModel.getInstance()?.getSubscribeResult()
                ?: Observable.error(RuntimeException("LoveRoomSubscribeModel null"))
    }

    private fun logUnSubscribeResult(sid: Long, it: Boolean?) {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "unSubscribe\$lambda-2", sid, it)
        Logger.d(TAG, "unSubscribe $sid $it")
    }

    private fun logUnSubscribeError(sid: Long, e: Throwable) {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "unSubscribe\$lambda-3", sid, e)
        Logger.e(TAG, "unSubscribe $sid", e)
    }

    override fun unSubscribe(sid: Long) {
        LogInjectManager.info("Inject_ZwLoveSubscribeLiveRoom", "unSubscribe", sid)
        // Same flow as subscribe but with false, so the model skips the anchor report and posts an
        // unSubscribe result.
        LoveRoomSubscribeModel.getInstance()?.subscribeRoom(sid, false)
                ?.timeout(10, java.util.concurrent.TimeUnit.SECONDS)
                ?.subscribe(
                        { logUnSubscribeResult(sid, it) },
                        { logUnSubscribeError(sid, it) })
    }

    companion object {
        private const val TAG = "ZwLoveSubscribeLiveRoom"
    }
}
