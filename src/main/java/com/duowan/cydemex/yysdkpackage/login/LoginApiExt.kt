/*
 * Ends the login timing metric by uiAction: stop(0) for 0, stop(-500) for 1, and cancelTimer for
 * any other value. Nothing happens when no metric exists.
 */
package com.duowan.cydemex.yysdkpackage.login

import com.duowan.cydemex.hiidostatistic.MetricFactory
import com.yy.udbauth.AuthEvent

internal fun stopLoginMetrics(event: AuthEvent.LoginEvent) {
    val metric = MetricFactory.instance.type(MetricFactory.TYPE_LOGIN_METRIC)
    if (event.uiAction == 0) {
        metric?.stop(0)
    } else if (event.uiAction == 1) {
        metric?.stop(-500)
    } else {
        metric?.cancelTimer()
    }
}
