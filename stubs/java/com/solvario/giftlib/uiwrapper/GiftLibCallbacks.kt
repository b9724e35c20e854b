// Stand-in for the outside gift library (com.solvario.giftlib): the callbacks the panel hands a room.
package com.solvario.giftlib.uiwrapper

interface GiftLibCallbacks {
    /** A graffiti drawing is ready to send (fetchGraffitiUrl: the drawing's url is still to fetch). */
    interface GraffitiListener {
        fun onSend(propsId: Int, count: Int?, fetchGraffitiUrl: Boolean, tipsUid: Long)
    }
}
