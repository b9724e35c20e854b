/*
 * Base for more-menu items: subclasses supply a log tag and the click action, and performClick
 * logs each click, then runs that action only while enableClick is true.
 */
package com.cydemex.mobile.tools.moremenu

import android.view.View
import com.yy.mobile.util.log.Logger
import kotlin.properties.Delegates

/**
 * 更多菜单Item
 */
abstract class MoreMenuItem {

    /**
     * 是否可以点击
     */
    var enableClick: Boolean by Delegates.observable(true) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Called only when the value really changes, so setting the same value again stays
            // silent.
            onEnableClickChanged(newValue)
        }
    }

    var priority = 2


    /**
     * 获取日志 tag
     */
    abstract fun getLogTag(): String

    /**
     * Item 点击的回调
     */
    abstract fun onMenuClick(view: View, menuDelegate: MenuDelegate)

    /**
     * 可以点击状态变化时的回调
     */
    protected open fun onEnableClickChanged(enableClick: Boolean) {}

    fun performClick(view: View, menuDelegate: MenuDelegate) {
        Logger.info(getLogTag(), "performClick")

        // The log line above is written even when clicks are disabled.
        if (enableClick) {
            onMenuClick(view, menuDelegate)
        }
    }
}
