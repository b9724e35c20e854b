/*
 * Refreshes config-center data for the business code each time a channel join succeeds, and
 * receives that event through its event binder. The binder is bound in onCreate and unbound in
 * onDestroy, and cleanup runs in the reverse order of setup.
 */
package com.duowan.yylove.basemodel

import com.duowan.yylove.bizmodel.basemodel.AppModel
import com.duowan.cydemex.common.log.MLog
import com.duowan.yylove.yysdkpackage.channel.eventargs.OnJoinChannelSuccess_EventArgs
import com.duowan.cydemex.yysdkpackage.login.LoginApiCallback
import com.example.configcenter.Publess
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.androidlib.util.notification.NotificationCenter

class PublessModel : AppModel(), LoginApiCallback.LoginSuccess, EventCompat {

    companion object {
        private const val TAG = "PublessModel"
    }

    private var mPublessModelSniperEventBinder: EventBinder? = null

    override fun onCreate() {
        super.onCreate()
        onEventBind()
        NotificationCenter.addObserver(this)
    }

    override fun onDestroy() {
        NotificationCenter.removeObserver(this)
        onEventUnBind()
        super.onDestroy()
    }

    @BusEvent
    fun onChannelChangeFolder(args: OnJoinChannelSuccess_EventArgs) {
        if (MLog.isDebuggable()) {
            MLog.debug("test_publess", "onChannelChangeFolder to update")
        }
        // Each join triggers a fresh update; nothing here merges repeated joins.
        updateConfigs(arrayOf(BssConfigs.MOBYY_BUSINESS.bssCode))
    }

    fun updateConfigs(bssCodeArr: Array<String>?) {
        // Null or empty input does nothing, and empty codes inside the array are skipped, so only
        // non-empty codes reach Publess.updateAll.
        if (bssCodeArr == null || bssCodeArr.isEmpty()) {
            return
        }
        for (bssCode in bssCodeArr) {
            if (bssCode.length > 0) {
                Publess.updateAll(bssCode)
            }
        }
    }

    override fun onLoginSuccess(uid: Long) {
    }

    override fun onEventBind() {
        // The binder is created once and reused across bind and unbind cycles.
        if (mPublessModelSniperEventBinder == null) {
            mPublessModelSniperEventBinder = `PublessModel$$EventBinder`()
        }
        mPublessModelSniperEventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        mPublessModelSniperEventBinder?.unBindEvent()
    }
}
