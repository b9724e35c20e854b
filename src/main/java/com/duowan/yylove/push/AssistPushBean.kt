/*
 * Gson-mapped assist push envelope: a data payload plus appId and sign strings.
 */
package com.duowan.yylove.push

import android.support.annotation.Keep

@Keep
class AssistPushBean() {
    var data: Data? = null
        private set
    val appId: String = ""
    val sign: String = ""
}
