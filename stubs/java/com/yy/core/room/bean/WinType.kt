// Stand-in for the live host's web-window types (com.yy.core.room.bean): the window shapes a room opens a web page in,
// with the type number the host's window calls take.
package com.yy.core.room.bean

enum class WinType(val type: Int) {
    Center(0),
    HalfBottom(1)
}
