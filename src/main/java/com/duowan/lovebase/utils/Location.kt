/*
 * Holds a width and height that cannot be changed, both 0 by default, and exposes them only
 * through getters that first report the call to LogInjectManager.
 */
package com.duowan.lovebase.utils

import com.baidu.yy.mobile.pandora.base.LogInjectManager

data class Location(private val width: Int = 0, private val height: Int = 0){

    fun getWidth(): Int {
		LogInjectManager.info("Inject_Location", arrayOf<Any?>("getWidth"));
        return width
    }

    fun getHeight(): Int {
		LogInjectManager.info("Inject_Location", arrayOf<Any?>("getHeight"));
        return height
    }
}
