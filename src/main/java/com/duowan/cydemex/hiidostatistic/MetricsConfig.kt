/*
 * Groups the statistics service code, result codes, timeout value and per-business URIs used by
 * the metric reporters.
 */
package com.duowan.cydemex.hiidostatistic

object MetricsConfig {

    const val S_CODE = 50152
    const val SUCCESS_CODE = 0
    const val FAILED_CODE = -500
    const val TIME_OUT = 5L
    const val TIME_OUT_CODE = -1

    const val LOGIN_URI = "login/login_result"

    const val ENTER_CHANNEL_URI = "channel/enter_channel_result"

    const val SEND_GIFT_URI = "gift/send_gift_result"

    /**
     * Recharge uri
     */
    const val RECHARGE_URI = "Recharge/Recharge_result"

}
