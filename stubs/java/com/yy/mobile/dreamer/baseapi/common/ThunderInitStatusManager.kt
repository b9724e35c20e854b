// Stand-in for the host's media engine start state (com.yy.mobile.dreamer.baseapi.common): whether
// the engine is set up. The media engine is not rebuilt (a plain stand-in), so it never is.
package com.yy.mobile.dreamer.baseapi.common

class ThunderInitStatusManager private constructor() {
    fun isInited(): Boolean = false

    companion object {
        @JvmStatic
        val instance = ThunderInitStatusManager()
    }
}
