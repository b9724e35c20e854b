/*
 * Holds one receiver's mutable fields: uid, nickname, yyno and a raw expand string. Every read or
 * write first reports to LogInjectManager.info under the tag Inject_AllMicReceiverUser. Getters
 * pass only the accessor name. Setters pass the name plus the new value, then store it in the
 * backing field, so the log shows the order in which callers touch each field.
 */
package com.cydemex.mobile.gift.model.data

import androidx.annotation.Keep

import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class AllMicReceiverUser {

    var uid : Long = 0
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("getUid"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("setUid", value))
            field = value
        }
    /**
     * nickName and expand start as null while uid and yyno start at 0, so readers must handle null
     * until a setter has run.
     */
    var nickName: String? = null
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("getNickName"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("setNickName", value))
            field = value
        }
    var yyno = 0
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("getYyno"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("setYyno", value))
            field = value
        }

    var expand: String? = null
        get() {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("getExpand"))
            return field
        }
        set(value) {
            LogInjectManager.info("Inject_AllMicReceiverUser", arrayOf("setExpand", value))
            field = value
        }
}
