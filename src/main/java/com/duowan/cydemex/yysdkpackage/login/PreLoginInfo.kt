/*
 * Mutable holder whose reset restores the constructor defaults.
 */
package com.duowan.cydemex.yysdkpackage.login

data class PreLoginInfo(var sid: Long = 0L, var ssid: Long = 0L, var password: String = "") {
    fun reset() {
        sid = 0
        ssid = 0
        password = ""
    }
}
