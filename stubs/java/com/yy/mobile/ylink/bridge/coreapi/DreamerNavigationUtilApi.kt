// Stand-in for the host's navigation bridge (com.yy.mobile.ylink.bridge.coreapi): opens the host's
// login screen. Sign-in is not rebuilt; the host registers an implementation in ServiceLocator.
package com.yy.mobile.ylink.bridge.coreapi

import android.app.Activity
import android.content.Context

interface DreamerNavigationUtilApi {
    fun toLogin(activity: Activity?, isKickOff: Boolean, isFromChannel: Boolean)

    /** From a view's or a card's context, which is its activity. */
    fun toLogin(context: Context?, isKickOff: Boolean, isFromChannel: Boolean) =
        toLogin(context as? Activity, isKickOff, isFromChannel)
}
