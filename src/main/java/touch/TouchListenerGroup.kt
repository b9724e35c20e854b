/*
 * Acts as a single touch listener that fans each event out to a set of registered listeners,
 * stopping at the first one that consumes it. Registering the same listener twice has no extra
 * effect. After any removal, every remaining listener that is a FakeTouchLayoutV2 is told through
 * onListenerRemoved.
 */
package touch

import android.view.MotionEvent
import android.view.View
import com.baidu.yy.mobile.pandora.base.LogInjectManager
import com.duowan.mobile.basemedia.watchlive.controller.FakeTouchLayoutV2

class TouchListenerGroup : View.OnTouchListener {

    /**
     * mutableSetOf keeps insertion order, so listeners are asked in the order they were added.
     */
    private val listeners = mutableSetOf<View.OnTouchListener>()

    fun addListener(listener: View.OnTouchListener) {
        LogInjectManager.info(TAG, "addListener", listener)
        listeners.add(listener)
    }

    fun isEmpty(): Boolean {
        LogInjectManager.info(TAG, "isEmpty")
        return listeners.isEmpty()
    }

    fun removeListener(listener: View.OnTouchListener) {
        LogInjectManager.info(TAG, "removeListener", listener)
        listeners.remove(listener)
        // This runs even when the given listener was not in the set.
        listeners.forEach {
            if (it is FakeTouchLayoutV2) {
                it.onListenerRemoved()
            }
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        LogInjectManager.info(TAG, "onTouch", v, event)
        var needConsumeEvent = false
        for (touchListener in listeners) {
            if (touchListener.onTouch(v, event)) {
                needConsumeEvent = true
                break
            }
        }
        return needConsumeEvent
    }

}

private const val TAG = "Inject_GroupOnTouchListener"
