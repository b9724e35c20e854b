/*
 * Keeps three listener lists, one each for game type, left compere and right compere changes, and
 * passes each change to every listener in the matching list. Game type changes go through a shared
 * 250 ms ActionThrottler first, while both compere notifications reach listeners at once on the
 * calling thread. Adding a listener skips one already in its list, so each list holds a given
 * listener at most once.
 */
package com.duowan.cydemex.playmodel.gamecenter

class GameCenterChangeNotifier {
    private val gameTypeListeners: MutableList<GameTypeListener> = mutableListOf()
    private val leftCompereListeners: MutableList<LeftCompereListener> = mutableListOf()
    private val rightCompereListeners: MutableList<RightCompereListener> = mutableListOf()

    /**
     * Every postGameTypeChanged call shares this one throttler, so a burst of calls is gated
     * together rather than each call being throttled on its own.
     */
    private val throttle = ActionThrottler(250)
    /**
     * 通知gameType变化。
     * 通过250ms的throttle分发给监听者
     */
    fun postGameTypeChanged(gameType: Int, subType: Int) {
        // The callback captures this call's gameType and subType but reads the listener list only
        // when it runs, so the listeners registered at that moment are the ones notified.
        throttle.schedule(object: VoidCallback {
            override fun invoke() {
                gameTypeListeners.forEach {
                    it.changeGameType(gameType, subType)
                }
            }
        })
    }

    /**
     * Unlike the game type path, this has no throttle and calls each listener in the order it was
     * added.
     */
    fun notifyLeftCompereChanged(previousCompereUid: Long, currentCompereUid: Long) {
        leftCompereListeners.forEach {
            it.changeLeftCompere(previousCompereUid, currentCompereUid)
        }
    }

    /**
     * Right compere listeners also get the left compere pair, so they see both sides in one
     * callback.
     */
    fun notifyRightCompereChanged(previousLeftCompereUid: Long, currentLeftCompereUid: Long,
                                  previousRightCompereUid: Long, currentRightCompereUid: Long) {
        rightCompereListeners.forEach {
            it.changeRightCompere(previousLeftCompereUid, currentLeftCompereUid,
                    previousRightCompereUid, currentRightCompereUid)
        }
    }

    /**
     * The contains check means adding the same listener twice leaves one entry, so it is called
     * once per change.
     */
    fun addGameTypeChangedListener(gameCenterGameTypeChangedListener: GameTypeListener) {
        if (gameTypeListeners.contains(gameCenterGameTypeChangedListener)) {
            return
        }
        gameTypeListeners.add(gameCenterGameTypeChangedListener)
    }

    fun addLeftCompereChangedListener(gameCenterLeftCompereChangedListener: LeftCompereListener) {
        if (leftCompereListeners.contains(gameCenterLeftCompereChangedListener)) {
            return
        }
        leftCompereListeners.add(gameCenterLeftCompereChangedListener)
    }

    fun addRightCompereChangedListener(gameCenterRightCompereChangedListener: RightCompereListener) {
        if (rightCompereListeners.contains(gameCenterRightCompereChangedListener)) {
            return
        }
        rightCompereListeners.add(gameCenterRightCompereChangedListener)
    }

    /**
     * Removing a listener that was never added does nothing, and because adds skip duplicates, one
     * remove fully unregisters it.
     */
    fun removeGameTypeChangedListener(gameCenterGameTypeChangedListener: GameTypeListener) {
        if (gameTypeListeners.contains(gameCenterGameTypeChangedListener)) {
            gameTypeListeners.remove(gameCenterGameTypeChangedListener)
        }
    }

    fun removeLeftCompereChangedListener(gameCenterLeftCompereChangedListener: LeftCompereListener) {
        if (leftCompereListeners.contains(gameCenterLeftCompereChangedListener)) {
            leftCompereListeners.remove(gameCenterLeftCompereChangedListener)
        }
    }

    fun removeRightCompereChangedListener(gameCenterRightCompereChangedListener: RightCompereListener) {
        if (rightCompereListeners.contains(gameCenterRightCompereChangedListener)) {
            rightCompereListeners.remove(gameCenterRightCompereChangedListener)
        }
    }

}
