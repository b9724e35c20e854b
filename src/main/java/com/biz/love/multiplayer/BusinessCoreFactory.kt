/*
 * Maps a type code to a compere uid provider: 1 gives CompereCore, 2 gives
 * DartsCompereUidProvider, and any other value gives null.
 */
package com.biz.love.multiplayer

class BusinessCoreFactory {

    companion object {
        fun create(type: Int): CompereUidProvider? {
            return when (type) {
                1 -> CompereCore()
                2 -> DartsCompereUidProvider()
                else -> null
            }
        }
    }
}
