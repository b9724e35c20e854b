/*
 * Base for lifecycle observers that ties event binding to the lifecycle: ON_CREATE calls
 * onEventBind and ON_DESTROY calls onEventUnBind, and each callback logs its event. Subclasses may
 * override the open callbacks. An override of onCreate or onDestroy that skips super also loses
 * the bind or unbind step.
 */
package com.duowan.lovebase.arch.holder.provider

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.util.log.Logger

abstract class CydeMexBaseLiveBizComponentHolder : LifecycleObserver, EventCompat {

    private var activity: FragmentActivity? = null

    private var destroyed: Boolean = false

    /**
     * Empty by default. Subclasses override it to register their event handlers, since onCreate
     * calls it.
     */
    override fun onEventBind() {}

    override fun onEventUnBind() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        Logger.i("CydeMexBaseLiveBizComponentHolder", "onCreate")
        onEventBind()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {
        Logger.i("CydeMexBaseLiveBizComponentHolder", "onStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        Logger.i("CydeMexBaseLiveBizComponentHolder", "onResume")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        Logger.i("CydeMexBaseLiveBizComponentHolder", "onPause")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {
        Logger.i("CydeMexBaseLiveBizComponentHolder", "onStop")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        Logger.i("CydeMexBaseLiveBizComponentHolder", "onDestroy")
        // On destroy, the activity reference is cleared and events are unbound before the holder
        // is marked destroyed.
        activity = null
        onEventUnBind()
        destroyed = true
    }

}
