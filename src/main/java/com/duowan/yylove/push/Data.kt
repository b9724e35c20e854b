/*
 * Gson-mapped payload holding a code, a message and a nullable MsgItem list.
 */
package com.duowan.yylove.push

import android.support.annotation.Keep

@Keep
class Data() {
    var code: Int = 0
        private set
    val message: String = ""
    var msg: MutableList<MsgItem>? = null
        private set
}
