/*
 * Flips a local compere-role flag each time a bound view is clicked, and drops clicks when the
 * ThrottleTimer interval check fails. The flag is an observable delegate that starts at true, so
 * every assignment reports its old and new values to the callback. onSchedule must be called
 * before anything happens, since it both stores the callback and attaches the click listener. A
 * later call replaces the callback.
 */
package com.yy.love.multi.allador

import android.view.View
import app.log.Logger
import com.cydemex.mobile.util.ThrottleTimer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * 房主身份切换调度者
 *
 */

class CompereRoleSwitchScheduler {
    companion object {
        private const val TAG = "CompereRoleSwitchScheduler"
    }

    /**
     * 是否是房主角色
     */
    private var mIsCurChannelCompereRole: Boolean by ChannelCompereRoleProperty(true, this)

    /**
     * 房主身份变化回调 参数一: old  参数二: new
     */
    private var scheduleCallback: ((previous: Boolean, current: Boolean) -> Unit)? = null

    /**
     * 点击间隔检测
     */
    private val mClickCheck = ThrottleTimer()

    fun onCreate() {
        Logger.info(TAG, "onCreate")
    }

    private fun triggerSwitch() {
        Logger.info(TAG, "triggerSwitch")
        // Negation always changes the value, so each accepted click produces exactly one callback;
        // for example, true becomes false and the callback receives (true, false).
        mIsCurChannelCompereRole = !mIsCurChannelCompereRole
    }

    /**
     * [scheduleCallback] 房主身份变化回调 参数一: old  参数二: new
     */
    fun onSchedule(view: View, scheduleCallback: ((old: Boolean, new: Boolean) -> Unit)) {
        Logger.info(TAG, "onSchedule")
        this.scheduleCallback = scheduleCallback
        view.setOnClickListener { v ->
            onViewClick(v)
        }
    }

    private fun onViewClick(v: View) {
        // When checkInterval returns false the click is ignored and the role stays as it was.
        if (!mClickCheck.checkInterval()) {
            Logger.info(TAG, "!mClickCheck.checkInterval()")
            return
        }
        triggerSwitch()
    }

    /**
     * 是否当前频道的房主角色属性监听
     */
    private class ChannelCompereRoleProperty(initialValue: Boolean,
                                             val outer: CompereRoleSwitchScheduler)
        : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            Logger.info(TAG, "mIsCurChannelCompereRole change to new:$newValue old:$oldValue")
            // The callback is read when the change happens, so it is always the one most recently
            // passed to onSchedule.
            outer.scheduleCallback?.invoke(oldValue, newValue)
        }
    }
}
