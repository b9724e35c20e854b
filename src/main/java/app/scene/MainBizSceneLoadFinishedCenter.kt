/*
 * Keeps one shared, priority-ordered list of scene-load listeners and sends load-started and
 * load-finished events to each in that order. A listener is added at most once, the list is
 * re-sorted on every insert, and the plain mutable list has no locking.
 */
package app.scene

import com.yy.mobile.util.log.Logger

object MainBizSceneLoadFinishedCenter {
    private const val sTAG = "MainBizSceneLoadFinishedCenter"
    private val listeners = mutableListOf<MainSceneLoadListener>()

    fun addListener(listener: MainSceneLoadListener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size > 1) {
            // sortBy is ascending and stable, so lower loadFinishedPriority values are notified
            // first and equal priorities keep insertion order.
            listeners.sortBy { it.loadFinishedPriority }
        }
    }

    fun notifyLoadFinished(mainSceneType: Int, resultCode: Int) {
        Logger.debug(sTAG, "notifyLoadFinished")
        listeners.forEach { it.onLoadMainSceneFinished(mainSceneType, resultCode) }
    }

    fun notifyLoadStarted(mainSceneType: Int, resultCode: Int) {
        Logger.debug(sTAG, "notifyLoadStarted")
        listeners.forEach { it.onLoadMainSceneStarted(mainSceneType, resultCode) }
    }

    fun removeListener(listener: MainSceneLoadListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
