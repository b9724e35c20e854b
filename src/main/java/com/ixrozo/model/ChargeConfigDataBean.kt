/*
 * Read-only charge configuration fields with defaults, so only reflection can fill them; @Keep
 * keeps their names through shrinking.
 */
package com.ixrozo.model

import android.support.annotation.Keep

@Keep
class ChargeConfigDataBean {

    val cmd: Int = 0
    val appId: Int = 0
    val uid: Long = 0
    val seq: String = ""
    val result: Int = 0
    val currencyType: Int = 0
    val usedChannel: Int = 0
    val spTips: String = ""
    val expand: String = ""
    val confList: List<ConfListItem>? = null

}
