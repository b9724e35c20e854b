/*
 * Republishes room backgrounds to UI listeners through two BehaviorRelays, one holding the current
 * background and one saying whether the view has updated. listenBackgroundChanged zips non-empty
 * backgrounds with true view-updated flags and delivers them on the main thread. clear destroys
 * the held background and resets both relays to their empty or false states.
 */
package com.cydemex.mobile.room.background

import com.jakewharton.rxrelay2.BehaviorRelay
import com.yy.mobile.util.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

/**
 * 背景图加载器
 */
class BackgroundLoader2(private val repository: BackgroundLoader) {

    companion object {
        private const val TAG = "BaseBackgroundLoader"
        private const val BACKGROUND_NO_LIMIT_GAME_TYPE = -100
    }

    /**
     * BehaviorRelay replays its latest value to each new subscriber, so a listener attached after
     * a background arrived still receives it.
     */
    private val backgroundRelay = BehaviorRelay.create<RoomBackground>()
    private val viewUpdatedRelay = BehaviorRelay.create<Boolean>()

    /**
     * 监听背景图，背景图就绪，回调
     */
    private fun listenBackground(): Observable<RoomBackground> {
        // The EMPTY sentinel is filtered out, so the reset done by clear never reaches listeners.
        return backgroundRelay.hide()
                .filter { it != RoomBackground.EMPTY }
                .doOnNext { Logger.info(TAG, "listenBackground onNext $it") }
    }

    // 清理数据：销毁当前背景并重置状态
    fun clear() {
        Logger.debug(TAG, "clear")
        // The old background is destroyed before EMPTY replaces it, which releases it while it is
        // still reachable.
        backgroundRelay.value?.destroy()
        backgroundRelay.accept(RoomBackground.EMPTY)
        viewUpdatedRelay.accept(false)
    }

    /*
     *监听背景图变化，背景图就绪，背景图UI刷新，回调
     */
    fun listenBackgroundChanged(gameType: Int): Observable<RoomBackground> {
        Logger.debug(TAG, "listenBackgroundChanged gameType:$gameType")
        Logger.info(TAG, "listenBackgroundChanged viewUpdated:${viewUpdatedRelay.value} mRoomBackground:${backgroundRelay.value}")
        // Zip pairs the nth non-empty background with the nth true flag. An emission therefore
        // needs a new background and a new true flag, and a false flag only stalls the pairing.
        return Observable.zip(listenBackground(),
                viewUpdatedRelay.filter { it },
                BiFunction<RoomBackground, Boolean, RoomBackground> { bgData, isViewUpdated ->
                    Logger.debug(TAG, "listenBackgroundChanged bgData:$bgData, isViewUpdated:$isViewUpdated")
                    bgData
                }).filter {
                    // Passing -100 for gameType accepts a background of any game type.
                    it.gameType == gameType || gameType == BACKGROUND_NO_LIMIT_GAME_TYPE
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { Logger.info(TAG, "listenBackgroundChanged onNext:$it") }
    }
}
