// Stand-in for the host program's plugin list (com.yy.mobile.plugin.manager): the plugins a caller asks to be loaded.
package com.yy.mobile.plugin.manager

enum class DreamerPlugin {
    DreamerMultiVideo,
}
