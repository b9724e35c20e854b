/*
 * Formats messages and forwards them to LLog at four levels under one fixed tag. All levels can be
 * switched off at runtime through showLogCat.
 */
package com.duowan.cydemex.applaunch.util

import com.duowan.cydemex.applaunch.log.LLog

object LaunchLog {
    const val TAG = "LaunchLog"
    private var mShowLogCat = true

    fun debug(obj: Any, format: String, vararg args: Any) {
        if (mShowLogCat) {
            LLog.d(TAG, appendMsg(obj, format, args))
        }
    }

    fun info(obj: Any, format: String, vararg args: Any) {
        if (mShowLogCat) {
            LLog.i(TAG, appendMsg(obj, format, args))
        }
    }

    fun warn(obj: Any, format: String, vararg args: Any) {
        if (mShowLogCat) {
            LLog.w(TAG, appendMsg(obj, format, args))
        }
    }

    fun error(obj: Any, format: String, vararg args: Any) {
        if (mShowLogCat) {
            LLog.e(TAG, appendMsg(obj, format, args))
        }
    }

    /**
     * Fills format with args using String.format, then puts the caller's object in front. For
     * example, obj "A", format "n=%d" and arg 3 give "A : n=3".
     */
    private fun appendMsg(obj: Any, format: String, args: Array<out Any>): String {
        return "$obj : ${String.format(format, *args)}"
    }

    fun showLogCat(show: Boolean) {
        mShowLogCat = show
    }
}
