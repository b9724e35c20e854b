/*
 * Routes live-room subscribe results to one-shot callbacks keyed by uid and to an optional
 * listener for all results. Construction starts listening to the delegate's result stream,
 * subscribing on the io scheduler and delivering on the main thread. A call to subscribe stores
 * its callback before sending the request, so the result can find it. Each result first runs and
 * removes the callback for its uid, then goes to the all-results listener. onEventUnBind disposes
 * the stream, after which no more results arrive.
 */
package com.fenvalor

import android.util.LongSparseArray
import app.gift.compere.CompereServiceDelegate
import app.log.Log2
import com.yy.android.sniper.api.event.EventCompat
import com.cydemex.gameapi.service.SubscribeLiveRoomResult
import com.cydemex.gameapi.service.SubscribeType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CydeMexSubscribeCoreProxy : EventCompat {
    /**
     * Pending callbacks, at most one per uid; a second subscribe for the same uid before its
     * result replaces the first callback.
     */
    private var callbacksByUid:LongSparseArray<(SubscribeResult) -> Unit>? = null
    private var allResultListener: ((SubscribeAllResult) -> Unit)? = null
    private var resultDisposable: Disposable? = null

    init {
        Log2.getInstance().info("CydeMexSubscribeCoreProxy", "init")
        callbacksByUid = LongSparseArray()
        onEventBind()
        // Kept so onEventUnBind can stop the stream; errors on the stream are only logged.
        resultDisposable = CompereServiceDelegate.getInstance().subscribeObservableInLiveRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({result ->
                    onResultReceived(this, result)
                }) { e -> logError(e) }
    }

    private fun onSubscribeResult(result: SubscribeLiveRoomResult) {
        val uid = result.uid
        val type = result.type
        val msg = result.msg ?: ""
        val success = result.optResult

        Log2.getInstance().info("CydeMexSubscribeCoreProxy", "onSubscribeResult type:" + type + " anchorUid \uff1a" + uid+ " ;msg:"+ msg +" ;success:"+success)

        // Only a callback still waiting for this uid runs. It is removed after one call, so a
        // repeated result for the same uid reaches only the all-results listener.
        var game =  callbacksByUid?.get(uid)
        game?.invoke(SubscribeResult(type,uid,success,msg))
        if (game != null) {
            callbacksByUid?.delete(uid)
        }

        // This runs for every result, whether or not a callback was waiting for that uid.
        allResultListener?.invoke(SubscribeAllResult(type,uid,success,msg))
    }

    companion object {
        private fun onResultReceived(proxy: CydeMexSubscribeCoreProxy, result: SubscribeLiveRoomResult) {
            proxy.onSubscribeResult(result)
        }

        private fun logError(e: Throwable) {
            Log2.getInstance().errorWithThrowable("CydeMexSubscribeCoreProxy", "subscribeObservable error", e)
        }
    }

    fun setSubscribeAllResultListener(listener: (SubscribeAllResult) -> Unit) {
        Log2.getInstance().info("CydeMexSubscribeCoreProxy", "setSubscribeAllResultListener")
        allResultListener = listener
    }

    fun subscribe(uid: Long, callback: (SubscribeResult) -> Unit) {
        Log2.getInstance().info("CydeMexSubscribeCoreProxy", "subscribe uid \uff1a$uid")
        // The callback is stored before the request is sent, so a result cannot arrive before its
        // callback is in place.
        callbacksByUid?.put(uid,callback)
        CompereServiceDelegate.getInstance().subscribeInLiveRoom(uid)
    }

    /** The follow button's form of subscribe. */
    fun subscribe5(uid: Long, callback: (SubscribeResult) -> Unit) = subscribe(uid, callback)

    override fun onEventBind() {
    }

    /**
     * Disposes the result stream and clears the handle, so a second call does nothing.
     */
    override fun onEventUnBind() {
        resultDisposable?.dispose()
        resultDisposable = null
    }

    class SubscribeResult(val type:SubscribeType,val uid: Long,val success: Boolean,val errorMsg: String)
    class SubscribeAllResult(val type: SubscribeType,val uid:Long,val success:Boolean,val errorMsg: String)
}
