/*
 * Keeps one instance per registered player class, built by reflection with the factory's Context.
 */
package com.duowan.lovebase.tools.commomplayer

import android.content.Context
import com.yy.mobile.util.log.Logger

class PlayerFactory(private val context: Context) {
    private val TAG = "AnimationPlayerFactory"

    private var players = mutableMapOf<Class<*>, Any>()

    fun addPlayers(vararg playerClz: Class<*>) {
        for (c in playerClz) {
            // Classes already present are skipped, so registering a class again keeps the first
            // instance.
            if (!players.containsKey(c)) {
                try {
                    // Needs a public constructor that takes only a Context. A failure is logged
                    // and nothing is stored, so a later call tries again.
                    players[c] = c.getConstructor(Context::class.java).newInstance(this@PlayerFactory.context)
                } catch (e: Exception) {
                    Logger.e(TAG, "add $c error:$e")
                }
            }
        }
    }


}
