/*
 * Immutable holder pairing two long ids with a notification message string.
 */
package com.biz.love.punish

import androidx.annotation.Keep

@Keep
data class GPFlowMsg(val sid:Long,val ssid:Long,val notifymsg:String) {
    override fun toString(): String {
        return "GPFlowMsg(sid=$sid, ssid=$ssid, notifyMsg='$notifymsg')"
    }
}
