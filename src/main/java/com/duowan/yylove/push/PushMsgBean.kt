/*
 * Gson-mapped push message whose fields take their JSON names from SerializedName, including
 * several snake_case and all-lowercase keys. Numeric fields keep 0 and strings keep empty when a
 * key is absent. Private setters or vals leave them read-only to callers after parsing.
 */
package com.duowan.yylove.push

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PushMsgBean() {
    @SerializedName("pushId")
    val pushId: String = ""
    @SerializedName("msg_type")
    val msgType: String = ""
    @SerializedName("skiplink")
    val skipLink: String = ""
    @SerializedName("foregroundNotify_ctrl")
    var foregroundNotifyCtrl: Int = 0
        private set

    @SerializedName("touid")
    var toUid: Long = 0
        private set
    @SerializedName("fromuid")
    var fromUid: Long = 0
        private set
    @SerializedName("skiptype")
    val skipType: String = ""
    @SerializedName("imtype")
    val imType: String = ""
    @SerializedName("pushtext")
    val pushText: String = ""//推送通知栏标题
    @SerializedName("msg")
    val msg: String = ""

    @SerializedName("sid")
    var sid: Long = 0//相亲节目sid
        private set
    @SerializedName("ssid")
    var ssid: Long = 0//相亲节目ssid
        private set

    @SerializedName("msgid")
    var assistMsgId: Long = 0//助手消息id
        private set

    @SerializedName("uid")
    var uid: Long = 0//发小助手push的uid
        private set

    /**
     * Formats the parsed fields into one string for log output.
     */
    override fun toString(): String {
        return "PushMsgBean(pushId='$pushId', msgType='$msgType', skipLink='$skipLink', foregroundNotifyCtrl=$foregroundNotifyCtrl, toUid=$toUid, fromUid=$fromUid, skipType='$skipType', imType='$imType', pushText='$pushText', msg='$msg', sid=$sid, ssid=$ssid, uid=$uid)"
    }
}
