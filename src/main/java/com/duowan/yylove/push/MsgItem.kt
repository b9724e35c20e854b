/*
 * Gson-mapped message entry: the JSON keys msg_id and msg_content fill msgId and msgContent.
 */
package com.duowan.yylove.push

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MsgItem() {

    @SerializedName("msg_id")
    var msgId: Int = 0
        private set
    @SerializedName("msg_content")
    val msgContent: String = ""
}
