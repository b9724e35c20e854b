// Stand-in for the host's navigation bridge (com.yy.mobile.ylink.bridge.coreapi): opens the host's
// login screen. Sign-in is not rebuilt; the host registers an implementation in ServiceLocator.
package com.yy.mobile.ylink.bridge.coreapi

import android.app.Activity

interface DreamerNavigationUtilApi {
    fun toLogin(activity: Activity?, isKickOff: Boolean, isFromChannel: Boolean)
}
