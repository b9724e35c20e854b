// Stand-in for the host program's confession (love wall) receiver (com.yy.mobile.plugin.fennero):
// the gift panel starts it when it opens and stops it when it closes. The host's love-wall
// broadcasts are not rebuilt; the stand-in only keeps whether it receives.
package com.yy.mobile.plugin.fennero.core.api

interface IConfessionReceiver {
    fun startReceive()

    fun stopReceive()
}

class ConfessionReceiver : IConfessionReceiver {
    var receiving: Boolean = false
        private set

    override fun startReceive() {
        receiving = true
    }

    override fun stopReceive() {
        receiving = false
    }
}
