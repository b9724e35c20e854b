/*
 * Builds and caches one player object per class, each made through its Context constructor;
 * classes already present are skipped and construction failures are only logged.
 */
package com.duowan.lovebase.tools.commomplayer

import android.content.Context
import com.yy.mobile.util.log.Logger

class AnimationPlayerFactory(private val context: Context) {

    private val logTag = "AnimationPlayerFactory"
    private var players :MutableMap<Class<*>, Any> = mutableMapOf()


    fun registerPlayers(vararg playerClz:Class<*>) {
        playerClz.forEach {
            if (!players.containsKey(it)) {
                try {
                    // Needs a public constructor taking exactly one Context; if none exists or it
                    // throws, the class is left out of the map.
                    val instance = it.getConstructor(Context::class.java).newInstance(context)
                    players[it] = instance
                } catch (e: Exception) {
                    Logger.error(logTag, "add $it error:$e")
                }

            }
        }
    }

}
