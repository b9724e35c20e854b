package com.cydemex.dreamer.personalinfo.bottomitem

import android.app.Activity
import android.content.Context
import com.yy.mobile.ylink.bridge.coreapi.DreamerNavigationUtilApi

/** Sign-in from a card's button, whose context is the card's activity. */
fun DreamerNavigationUtilApi.toLogin(context: Context, isKickOff: Boolean, isFromChannel: Boolean) =
    toLogin(context as? Activity, isKickOff, isFromChannel)
