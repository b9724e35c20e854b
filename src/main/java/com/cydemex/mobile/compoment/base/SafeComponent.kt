/*
 * Fragment base that ties event binding and a channel lifecycle callback to the fragment's life.
 * onCreate binds events and registers with ChannelServiceDelegate, and onDestroy unbinds and
 * unregisters. The channel callbacks and event hooks are empty defaults for subclasses. The
 * helpers report whether the fragment and its activity are still usable, and hide or show the
 * fragment through transactions.
 */
package com.cydemex.mobile.compoment.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.channel.service.ChannelServiceDelegate
import com.trello.rxlifecycle3.components.support.RxFragment
import com.yy.android.sniper.api.event.EventCompat
import com.cydemex.gameapi.service.ChannelLifeCallback

open class SafeComponent : RxFragment(), EventCompat, ChannelLifeCallback {
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    protected open fun isActivityAlive(): Boolean {
        // Having no activity, as before attach or after detach, counts as not alive.
        val helper = activity ?: return false
        return !helper.isFinishing && !helper.isDestroyed
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onEventBind()
        ChannelServiceDelegate.registerChannelLifeCallback(this)
    }

    /** Added to its activity, which is neither finishing nor destroyed. */
    open fun isComponentActive(): Boolean = isAdded && isActivityAlive()
    fun isActivityValid(): Boolean = isActivityAlive()

    fun isAttached(): Boolean = isAdded

    /**
     * Defaults to isComponentActive, so overriding either one changes this result.
     */
    open fun isComponentAlive(): Boolean = isComponentActive()

    open fun hideFragment() {
        val manager = fragmentManager
        if (manager != null && !manager.isDestroyed) {
            // Uses the same destroyed-manager guard and state-loss commit as showFragment.
            manager.beginTransaction().hide(this).commitAllowingStateLoss()
        }
    }

    open fun showFragment() {
        val manager = fragmentManager
        if (manager != null && !manager.isDestroyed) {
            manager.beginTransaction().show(this).commitAllowingStateLoss()
        }
    }

    override fun onEventUnBind() {}

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding after super.onDestroy mirrors binding after super.onCreate.
        onEventUnBind()
        ChannelServiceDelegate.unRegisterChannelLifeCallback(this)
    }

    override fun onEventBind() {}

    override fun onJoinChannelSuccess(sid: Long, ssid: Long, isChangeSubChannel: Boolean) {}

    override fun onLeaveChannel(sid: Long, ssid: Long) {}

    override fun onLiveTemplateCreate() {}

    companion object {
    }
}
