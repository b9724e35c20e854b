/*
 * Merges a local and a server background source into one stream that starts with an EMPTY
 * placeholder. The local and server sources are zipped, and the server result is preferred only
 * when it is a URL background. Server errors and slow responses fall back to EMPTY, and repeated
 * resource keys are dropped.
 */
package com.cydemex.mobile.room.background

import android.content.Context
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class BackgroundRepository(private val mDefaultDataSource: BackgroundLoader, private val mLocalDataSource: BackgroundLoader,
                           private val mServerDataSource: BackgroundLoader) : BackgroundLoader {

    private val logTag = "BackgroundRepository"
    // 服务端取背景的超时时间
    private val timeoutMillis = 5000L

    override fun loadBackground(gameType: Int, context: Context): Observable<RoomBackground> {
        return loadBackgroundReal(gameType, context)
    }

    private fun loadBackgroundReal(gameType: Int, context: Context): Observable<RoomBackground> {
        // Concat emits EMPTY first, then the merged result. Because distinct compares resKey
        // across the whole stream, a merged background whose resKey equals EMPTY's is dropped, as
        // is any later repeat.
        return Observable.concat(emitEmptyBg(), loadLocalOrServer(gameType, context))
                .doOnNext { Logger.info(logTag, "loadBackground onNext:$it") }
                .distinct { it.resKey }
                .doOnNext { Logger.info(logTag, "loadBackground distinct, onNext:$it") }
                .doOnError { Logger.error(logTag, "loadBackground error:$it") }
    }

    private fun loadLocalOrServer(gameType: Int, context: Context): Observable<RoomBackground> {
        return Observable.zip<RoomBackground, RoomBackground, RoomBackground>(
                loadLocalBg(gameType, context),
                loadServerBgIfNeed(gameType, context),
                BiFunction { t1, t2 ->
                    Logger.info(logTag, "loadLocalOrServer zip, t1:$t1, t2:$t2")
                    // The server value wins only as a UrlBackground. An EMPTY from an error or
                    // timeout falls back to the local value t1.
                    if (t2 is RoomBackground.UrlBackground) t2 else t1
                }
        ).doOnSubscribe { Logger.info(logTag, "loadLocalOrServer doOnSubscribe") }
                .doOnNext { Logger.info(logTag, "loadLocalOrServer onNext:$it") }
                .doOnError { Logger.error(logTag, "loadLocalOrServer error:$it") }
    }

    private fun emitEmptyBg(): Observable<RoomBackground> {
        return Observable.just(RoomBackground.EMPTY)
    }

    private fun loadServerBg(gameType: Int, context: Context): Observable<RoomBackground> {
        return mServerDataSource.loadBackground(gameType, context)
    }

    private fun loadServerBgIfNeed(gameType: Int, context: Context): Observable<RoomBackground> {
        // Errors are turned into EMPTY before the timeout is applied. If the server emits nothing
        // within 5000 ms, EMPTY is emitted instead, so the zip is never blocked for longer than
        // that by the server.
        return loadServerBg(gameType, context).onErrorReturnItem(RoomBackground.EMPTY)
                .timeout(timeoutMillis,
                        TimeUnit.MILLISECONDS,
                        Observable.just(RoomBackground.EMPTY))
                .doOnNext { Logger.info(logTag, "loadServerBgIfNeed onNext $it") }
    }

    /**
     * Errors from the local source are not caught here. They end the zip and reach the doOnError
     * loggers.
     */
    private fun loadLocalBg(gameType: Int, context: Context): Observable<RoomBackground> {
        return mLocalDataSource.loadBackground(gameType, context)
                .doOnNext { Logger.info(logTag, "loadLocalBg onNext") }
    }
}
