/*
 * Base for the multi-video operation views: subclasses share the business model, a reload hook and
 * a dismiss callback that both go to the delegate, and a seat check they run before showing
 * themselves.
 */
package com.cydemex.dreamer.usercontrol.views.newmultivideo

import seat.GuestSeatApi

import com.yy.dreamer.bottomsheet.DismissCallback

import android.content.Context

import com.yy.android.sniper.api.darts.DartsApi
import com.cydemex.dreamer.usercontrol.views.BaseOperaView
import com.cydemex.mobile.tools.multiplayer.sylevel.model.LovePluginLiveBusinessModel

abstract class BaseNewMultiVideoOperaView(context: Context) : BaseOperaView(context) {

    protected val businessModel = LovePluginLiveBusinessModel.getInstance()

    protected val reloadAction: () -> Unit = {
        delegate?.reload()
    }

    /**
     * Dismisses through the delegate whatever isFinished is, and does nothing while the delegate
     * is null.
     */
    protected val dismissCallback: DismissCallback = object : DismissCallback {
        override fun onClickFinished(isFinished: Boolean) {
            delegate?.dismissTarget()
        }
    }

    protected fun isMeOnSeat(): Boolean {
        return DartsApi.getDartsNullable(GuestSeatApi::class.java)?.isMeInSeat ?: false
    }
}
