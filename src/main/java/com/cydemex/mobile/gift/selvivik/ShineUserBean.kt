/*
 * Describes one user in a shine notice: an id, a required nick and an optional avatar, all
 * read-only after construction. Each getter logs its name under Inject_ShineUserBean before
 * returning the field.
 */
package com.cydemex.mobile.gift.selvivik

import androidx.annotation.Keep
import com.baidu.yy.mobile.pandora.base.LogInjectManager

@Keep
class ShineUserBean(uid: Long, nick: String, avatar: String? = null) {
    val uid: Long = uid
        get() {
            LogInjectManager.info("Inject_ShineUserBean", arrayOf<Any?>("getUid"))
            return field
        }

    val nick: String = nick
        get() {
            LogInjectManager.info("Inject_ShineUserBean", arrayOf<Any?>("getNick"))
            return field
        }

    /**
     * Null when not supplied, whereas nick is always non-null.
     */
    val avatar: String? = avatar
        get() {
            LogInjectManager.info("Inject_ShineUserBean", arrayOf<Any?>("getAvatar"))
            return field
        }
}
