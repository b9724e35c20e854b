// Stand-in for the platform's open-game service (com.yy.mobile.plugin.fennero.ui.service). The outside
// game plugin is not rebuilt: this keeps the view group that an open game would be shown in.
package com.yy.mobile.plugin.fennero.ui.service

import android.view.ViewGroup

object OpenGameService {

    @JvmField
    val instance = this

    var openGameContainer: ViewGroup? = null
}
