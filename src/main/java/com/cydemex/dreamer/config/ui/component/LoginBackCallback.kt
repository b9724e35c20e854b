/*
 * Exposes a no-argument callback that logs the click, then posts a LoginBackEvent carrying 0L on
 * the shared RxBus instance.
 */
package com.cydemex.dreamer.config.ui.component

import loginevent.LoginBackEvent
import com.yy.mobile.RxBus
import com.yy.mobile.util.log.Logger

internal typealias LoginBackCallback = () -> Unit

internal val LoginBackFunc: LoginBackCallback = {
    onLoginBack()
}

private fun onLoginBack() {
    Logger.info("LoveClearComponent", "onClick LOGIN BACK")
    RxBus.getInstance().post(LoginBackEvent(0L))
}
